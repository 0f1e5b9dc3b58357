/*
 * Carries one answer option inside a question, filled by Gson. Only selected can change after
 * parsing, because every other field has a getter and no setter.
 */
package com.galdatro.base.db.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a question, kept inside the question_options column as JSON. A null
 * next_question_id ends the pathway with the inference; a score of "100.00" marks the correct
 * answer of a quiz question.
 */
public class QuestionOption implements Serializable {
    private String choice;

    /**
     * Kept as text, so a string comparison treats "100" and "100.00" as different values.
     */
    private String score;

    private String hint;

    private String inference;

    @SerializedName("next_question_id")
    private String nextQuestionId;

    /**
     * Not renamed, so Gson reads it only from a key named selected. Otherwise it starts false
     * until setSelected changes it.
     */
    private boolean selected;

    public String getChoice() {
        return choice;
    }

    public String getScore() {
        return score;
    }

    public String getHint() {
        return hint;
    }

    public String getInference() {
        return inference;
    }

    public String getNextQuestionId() {
        return nextQuestionId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
