/*
 * Holds the questions array of a sync reply. Gson fills the private list by reflection, which is
 * why there is no setter.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Question;

import java.util.List;

/**
 * Gson body for the questions sync: the Question rows. The list stays null when
 * questions is missing from the JSON.
 */
public class QuestionsData {
    @Expose
    @SerializedName("questions")
    private List<Question> questions=null;

    public List<Question> getQuestions() {
        return questions;
    }

}
