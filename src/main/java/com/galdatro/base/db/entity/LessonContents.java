/*
 * Stores one content item of a lesson in the lessonContent table, linked to its lesson by the
 * lesson_id string and carrying a position string. Room and Gson both map the snake_case fields by
 * name. The exception is the two timestamps: their JSON keys are renamed, while their columns keep
 * the camelCase field names.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "lessonContent")
public class LessonContents {
    /**
     * Because the key is a boxed Integer, Room treats null, not 0, as unset and generates a key on
     * insert; an object whose id is 0 is inserted with key 0.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    private String title;

    private String slug;

    /**
     * A plain string link to a lesson. No foreign key is declared, so Room neither checks it nor
     * removes contents when their lesson is deleted.
     */
    private String lesson_id;

    private String description;

    private String related_video;

    private String external_link;

    private String duration;

    /**
     * Stored as received, with no conversion to boolean.
     */
    private String is_mobile_content;

    private String position;

    private String created_by;

    private String status;

    /**
     * The column name is updatedAt and the JSON key is updated_at; createdAt below follows the
     * same split.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    private String content;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRelated_video() {
        return related_video;
    }

    public void setRelated_video(String related_video) {
        this.related_video = related_video;
    }

    public String getExternal_link() {
        return external_link;
    }

    public void setExternal_link(String external_link) {
        this.external_link = external_link;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIs_mobile_content() {
        return is_mobile_content;
    }

    public void setIs_mobile_content(String is_mobile_content) {
        this.is_mobile_content = is_mobile_content;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
