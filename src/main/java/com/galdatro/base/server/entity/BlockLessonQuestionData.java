/*
 * Gson target for a sync payload that holds Block_Lesson_Question rows and the server's
 * "last_modified" string. The JSON key is the singular "block_lesson_question" even though the
 * field holds a list. If the key is absent, the list stays null, so check for null before reading
 * it. The accessors only read and write the fields.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Block_Lesson_Question;

import java.util.List;

public class BlockLessonQuestionData {
    @Expose
    @SerializedName("block_lesson_question")
    private List<Block_Lesson_Question> blockLessonQuestions=null;

    @Expose
    @SerializedName("last_modified")
    private String last_modified;

    public List<Block_Lesson_Question> getBlockLessonQuestions() {
        return blockLessonQuestions;
    }

    public void setBlockLessonQuestions(List<Block_Lesson_Question> blockLessonQuestions) {
        this.blockLessonQuestions = blockLessonQuestions;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }
}
