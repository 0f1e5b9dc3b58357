/*
 * Declares the Room entity for the block table, which Gson can also fill from JSON: @ColumnInfo
 * sets SQLite column names and @SerializedName the JSON keys, and the accessors simply read and
 * write the fields. blockChildren is both @Ignore and transient, so Room leaves it out and Gson
 * skips it by default too.
 */
package com.galdatro.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "block")
public class Block {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets the database assign
     * one, so a new Block keeps the default 0 until it is stored.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String slug;

    private String image;

    @ColumnInfo(name = "color_code")
    @SerializedName("color_code")
    private String colorCode;

    private String status;

    @ColumnInfo(name = "created_by")
    @SerializedName("created_by")
    private String createdBy;

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The lessons, pages and calculators that the app-level search lists under this block; not
     * stored.
     */
    @Ignore
    public transient List<Object> blockChildren = new ArrayList<>();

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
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
}
