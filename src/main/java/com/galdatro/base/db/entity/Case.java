/*
 * Stores one case record in the case_data table, with its category, media file, text, explanation,
 * status and owning user id. Each camelCase field is mapped through @ColumnInfo and
 * @SerializedName to the same snake_case name, so the table column and the server JSON key always
 * agree. SQL queries must use the table name case_data, which differs from the class name.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "case_data")
public class Case {
    /**
     * Room generates this key on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "case_category")
    @SerializedName("case_category")
    private String caseCategory;

    @ColumnInfo(name = "media_file")
    @SerializedName("media_file")
    private String mediaFile;

    @ColumnInfo(name = "case_text")
    @SerializedName("case_text")
    private String caseText;

    private String explanation;

    private String status;

    /**
     * A String, not an int, so comparisons with numeric user ids must convert one side first.
     */
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String userId;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCaseCategory() {
        return caseCategory;
    }

    public void setCaseCategory(String caseCategory) {
        this.caseCategory = caseCategory;
    }

    public String getMediaFile() {
        return mediaFile;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public String getCaseText() {
        return caseText;
    }

    public void setCaseText(String caseText) {
        this.caseText = caseText;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

}
