/*
 * Holds one lesson both as a row of the lesson table and as a Gson object from the server, with
 * two in-memory fields that the list and search screens fill. Persisted fields map camelCase names
 * to snake_case column and JSON keys. isAvailable and block are marked @Ignore and transient, so
 * neither Room, Gson nor Java serialization keeps them. equals is overridden so the search can
 * match a typed query against the title.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "lesson")
public class Lesson {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String slug;

    /**
     * The column and the JSON key are both spelled descriptionn, so changing either spelling stops
     * existing rows or server data from reaching this field.
     */
    @ColumnInfo(name = "descriptionn")
    @SerializedName("descriptionn")
    private String description;

    @ColumnInfo(name = "media_path")
    @SerializedName("media_path")
    private String mediaPath;

    @ColumnInfo(name = "external_link")
    @SerializedName("external_link")
    private String externalLink;

    private String status;

    private String duration;

    /**
     * Kept as a String, so SQL ordering on it is textual: "10" sorts before "2".
     */
    private String position;

    @ColumnInfo(name = "created_by")
    @SerializedName("created_by")
    private String createdBy;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Whether the user may open this lesson, set by the list screens; not stored.
     */
    @Ignore
    public transient boolean isAvailable;

    /**
     * The block this item is listed under in the app-level search; not stored.
     */
    @Ignore
    public transient Block block;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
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

    /**
     * The app-level search compares each item with the typed query through equals, so a String
     * matches when the title contains it, ignoring case.
     */
    @Override
    public boolean equals(Object obj) {
        // Example: title "Growth Charts" and query "CHART" both lowercase, and "growth charts"
        // contains "chart", so the result is true. A null title returns false.
        if (obj instanceof String) {
            return title != null && title.toLowerCase().contains(((String) obj).toLowerCase());
        }
        // Non-String arguments fall back to Object.equals, so two Lesson objects are equal only
        // when they are the same instance.
        return super.equals(obj);
    }
}
