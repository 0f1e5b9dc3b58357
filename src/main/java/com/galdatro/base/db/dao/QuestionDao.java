package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.galdatro.base.db.entity.Question;

import java.util.List;

@Dao
public interface QuestionDao extends ParentDao<Question> {

    @Query("SELECT * FROM question")
    LiveData<List<Question>> fetchAllData();

    /**
     * Returns only rows whose question_category equals the given group, as a LiveData that
     * refreshes on table changes.
     */
    @Query("SELECT * FROM question WHERE question_category=:groupId")
    LiveData<List<Question>> getQuestionList(String groupId);

    /**
     * Not LiveData, so it runs synchronously. It returns null when no row has that id.
     */
    @Query("SELECT * FROM question WHERE id=:id")
    Question getQuestionItemData(String id);

}
