/*
 * Gson target for a sync payload that holds block-lesson rows under the key "block_lessons" and
 * the server's "last_modified" string. The list keeps its null initializer when that key is
 * missing from the JSON, so callers must check it before iterating. The getters and setters only
 * expose the two fields.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Block_lessons;

import java.util.List;

public class BlockLessonData {
    @Expose
    @SerializedName("block_lessons")
    private List<Block_lessons> blockLessons=null;

    @Expose
    @SerializedName("last_modified")
    private String last_modified;

    public List<Block_lessons> getBlockLessons() {
        return blockLessons;
    }

    public void setBlockLessons(List<Block_lessons> blockLessons) {
        this.blockLessons = blockLessons;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }
}
