/*
 * Declares data access for Block_Lesson_Question: the inherited ParentDao writes, a LiveData list
 * of all entries, and a single lookup that takes a questionIds string.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.galdatro.base.db.entity.Block_Lesson_Question;

import java.util.List;

@Dao
public interface BlockLessonQuestionDao extends ParentDao<Block_Lesson_Question> {

    LiveData<List<Block_Lesson_Question>> fetchAllData();

    Block_Lesson_Question getItemData(String questionIds);

}
