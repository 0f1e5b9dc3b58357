/*
 * Gson target for a sync payload that holds Lesson rows under "lessons" and a "last_modified"
 * string. The list stays null when the key is missing. Serializable, which requires the Lesson
 * elements to be serializable too. The type parameter does not change the list's element type.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Lesson;

import java.io.Serializable;
import java.util.List;

public class LessonData<T> implements Serializable {
    @Expose
    @SerializedName("lessons")
    private List<Lesson> lessons=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

}
