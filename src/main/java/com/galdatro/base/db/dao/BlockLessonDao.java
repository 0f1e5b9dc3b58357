/*
 * Declares Room access for block_lessons: the inherited ParentDao writes, a live query over all
 * rows, and one over rows whose app_block_id equals the given string.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.galdatro.base.db.entity.Block_lessons;

import java.util.List;

@Dao
public interface BlockLessonDao extends ParentDao<Block_lessons> {

    @Query("SELECT * FROM block_lessons where app_block_id = :appBlockId")
    LiveData<List<Block_lessons>> getFilterList(String appBlockId);

    @Query("SELECT * FROM block_lessons")
    LiveData<List<Block_lessons>> fetchAllData();
}
