/*
 * Adds a full-table read of lesson, as LiveData, to the writes inherited from ParentDao.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.galdatro.base.db.entity.Lesson;

import java.util.List;

@Dao
public interface LessonDao extends ParentDao<Lesson> {

    @Query("SELECT * FROM lesson")
    LiveData<List<Lesson>> fetchAllData();

}
