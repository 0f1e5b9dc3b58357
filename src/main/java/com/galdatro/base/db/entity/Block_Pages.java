/*
 * Stores one link row in the block_pages table, placing a page under a block by string ids
 * together with a free flag. It implements Serializable, and since every field is a String or int,
 * the whole row survives Java serialization unchanged.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "block_pages")
public class Block_Pages implements Serializable {
    private String page_id;

    private String updated_at;

    private String created_at;

    /**
     * The table key, which Room generates on insert when it is 0. The page and block ids are
     * separate string values with no declared foreign key, so Room never checks them.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String app_block_id;

    /**
     * Kept as the raw String from the row, with no conversion to boolean.
     */
    private String is_free;

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApp_block_id() {
        return app_block_id;
    }

    public void setApp_block_id(String app_block_id) {
        this.app_block_id = app_block_id;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

}
