/*
 * Stores one row of the block_lessons table, placing a lesson under a block by string ids and
 * carrying a free flag and a description for that pairing. Room maps each private field to a
 * column of the same name through the getters and setters. It also creates the int id on insert.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "block_lessons")
public class Block_lessons {
    private String updated_at;

    private String is_free;

    private String created_at;

    /**
     * 0 means unset, so Room assigns the next key on insert; a non-zero value makes an insert
     * target that exact key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String app_block_id;

    private String lesson_id;

    /**
     * Text attached to this block-lesson row, held in this table apart from any description stored
     * on the lesson itself.
     */
    private String block_lesson_description;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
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

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getBlock_lesson_description() {
        return block_lesson_description;
    }

    public void setBlock_lesson_description(String block_lesson_description) {
        this.block_lesson_description = block_lesson_description;
    }

}
