/*
 * Holds one question as a row of the question table and as a Gson object, including its list of
 * answer options. Scalar fields map camelCase names to snake_case column and JSON keys. The
 * options list lives in a single column, which Room can only store through a registered
 * TypeConverter. Both this class and QuestionOption are Serializable, so a whole question with its
 * options can pass through Java serialization.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "question")
public class Question implements Serializable {
    /**
     * A boxed Integer, so Room treats null as unset and generates the key on insert, while 0 is
     * inserted as an actual key.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    @ColumnInfo(name = "question_category")
    @SerializedName("question_category")
    private String questionCategory;

    @ColumnInfo(name = "question_type")
    @SerializedName("question_type")
    private String questionType;

    @ColumnInfo(name = "question_name")
    @SerializedName("question_name")
    private String questionName;

    @ColumnInfo(name = "media_file")
    @SerializedName("media_file")
    private String mediaFile;

    @ColumnInfo(name = "question_text")
    @SerializedName("question_text")
    private String questionText;

    private String hint;

    private String feedback;

    private String status;

    @ColumnInfo(name = "created_by")
    @SerializedName("created_by")
    private String createdBy;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Room cannot store a List directly, so a TypeConverter registered for the database turns it
     * to and from the stored text. Gson fills it from the question_options array, and it stays
     * null when that key is absent.
     */
    @ColumnInfo(name = "question_options")
    @SerializedName("question_options")
    private List<QuestionOption> questionOptions;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(String questionCategory) {
        this.questionCategory = questionCategory;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<QuestionOption> getQuestionOptions() {
        return questionOptions;
    }

    /**
     * The list is kept by reference, so later changes to it, such as setSelected on one of its
     * options, show through this question.
     */
    public void setQuestionOptions(List<QuestionOption> questionOptions) {
        this.questionOptions = questionOptions;
    }

}
