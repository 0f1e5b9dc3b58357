/*
 * Gson target for a sync payload that holds LessonContents rows under "lesson_contents" and the
 * server's "last_modified" string. The list keeps its null initializer when the key is absent from
 * the JSON, so callers must null-check it. The accessors only read and write the two fields.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.LessonContents;

import java.util.List;

public class LessonContentsData {
    @Expose
    @SerializedName("lesson_contents")
    private List<LessonContents> lessonContents=null;

    @Expose
    @SerializedName("last_modified")
    private String last_modified;

    public List<LessonContents> getLessonContents() {
        return lessonContents;
    }

    public void setLessonContents(List<LessonContents> lessonContents) {
        this.lessonContents = lessonContents;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }
}
