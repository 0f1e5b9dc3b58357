/*
 * Holds one page both as a row of the page table and as a Gson object, with media, content,
 * template, meta fields, a position and an owning user id. Most camelCase fields map to a
 * snake_case column and JSON key through paired annotations, so those two names agree. block is
 * kept only in memory for the app-level search, while isAvailable, lacking @Ignore, is stored with
 * the row. equals lets the search match a typed query against the title.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "page")
public class Page {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String slug;

    @ColumnInfo(name = "media_file")
    @SerializedName("media_file")
    private String mediaFile;

    private String content;

    @ColumnInfo(name = "page_type")
    @SerializedName("page_type")
    private String pageType;

    private String template;

    private String status;

    /**
     * The column and the JSON key are both media_title, so server data and existing rows must use
     * that name for this field to fill.
     */
    @ColumnInfo(name = "media_title")
    @SerializedName("media_title")
    private String metaTitle;

    @ColumnInfo(name = "meta_keywords")
    @SerializedName("meta_keywords")
    private String metaKeywords;

    @SerializedName("meta_description")
    private String metaDescription;

    /**
     * A String, so SQL ordering on it compares text: "10" sorts before "2".
     */
    private String position;

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String userId;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The block this item is listed under in the app-level search; not stored.
     */
    @Ignore
    public transient Block block;

    public boolean isAvailable;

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

    public String getMediaFile() {
        return mediaFile;
    }

    public void setMediaFile(String mediaFile) {
        this.mediaFile = mediaFile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        if (obj instanceof String) {
            // Example: title "Privacy Policy" and query "policy" lowercase to "privacy policy" and
            // "policy", and the first contains the second, so the result is true. A null title
            // never matches.
            return title != null && title.toLowerCase().contains(((String) obj).toLowerCase());
        }
        // Other arguments fall back to Object.equals, so two Page objects are equal only when they
        // are the same instance.
        return super.equals(obj);
    }
}
