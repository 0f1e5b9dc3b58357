package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Question;

import java.io.Serializable;
import java.util.List;

/**
 * Gson body for the questions sync: the Question rows plus the lastModified string. The list stays null when
 * questions is missing from the JSON.
 */
public class QuestionsData implements Serializable {
    @Expose
    @SerializedName("questions")
    private List<Question> questions=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

}
