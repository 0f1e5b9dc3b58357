/*
 * Stores one link row in the block_lesson_question table, tying a question to a block lesson by
 * their string ids. Room builds the table from these private fields through the getters and
 * setters. The row's own id is a local key generated on insert and plays no part in the link.
 */
package com.galdatro.base.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "block_lesson_question")
public class Block_Lesson_Question {
    private String question_id;

    private String updated_at;

    private String created_at;

    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Matched by string value only: no foreign key is declared, so Room accepts ids that name no
     * existing lesson or question.
     */
    private String app_block_lesson_id;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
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

    public String getApp_block_lesson_id() {
        return app_block_lesson_id;
    }

    public void setApp_block_lesson_id(String app_block_lesson_id) {
        this.app_block_lesson_id = app_block_lesson_id;
    }

}
