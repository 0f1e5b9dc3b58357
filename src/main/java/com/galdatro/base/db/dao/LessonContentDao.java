/*
 * Extends ParentDao for LessonContents with one observable query that returns every stored row.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;

import com.galdatro.base.db.entity.LessonContents;

import java.util.List;

public interface LessonContentDao extends ParentDao<LessonContents> {

    LiveData<List<LessonContents>> fetchAllData();

}
