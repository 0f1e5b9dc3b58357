/*
 * Maps Block_Lesson_Question objects to and from rows of the block_lesson_question table using
 * Android Room's adapter and query classes. The constructor builds three statement adapters:
 * insert-or-replace, delete by id and update by id. The list-based insert, delete and update
 * methods each run one of these adapters inside a single transaction. fetchAllData returns a
 * LiveData whose list is recomputed on the database's query executor whenever the table changes.
 * getItemData queries at once on the calling thread and returns the first matching row or null,
 * copying the same five columns.
 */
package com.galdatro.base.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdatro.base.db.entity.Block_Lesson_Question;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BlockLessonQuestionDao_Impl implements BlockLessonQuestionDao {
  /**
   * Owns the transactions, the query executor and the invalidation tracker that every method here
   * relies on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBlock_Lesson_Question;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlock_Lesson_Question;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlock_Lesson_Question;

  public BlockLessonQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that clashes on a unique or primary key replace the stored row
    // instead of failing. nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is
    // written with a NULL id, while id 7 is written as 7.
    this.__insertionAdapterOfBlock_Lesson_Question = new EntityInsertionAdapter<Block_Lesson_Question>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `block_lesson_question`(`question_id`,`updated_at`,`created_at`,`id`,`app_block_lesson_id`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      // Parameter positions 1 to 5 follow the column list in createQuery, so reordering one side
      // without the other writes values into the wrong columns. Each nullable string is checked
      // and bound as NULL, because bindString does not take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Lesson_Question value) {
        if (value.getQuestion_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestion_id());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdated_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_lesson_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_lesson_id());
        }
      }
    };
    // Rows are matched by id alone; the other fields of the passed entity play no part in which
    // row is removed.
    this.__deletionAdapterOfBlock_Lesson_Question = new EntityDeletionOrUpdateAdapter<Block_Lesson_Question>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `block_lesson_question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Lesson_Question value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT stops the statement and undoes its change on a constraint conflict. The id
    // is bound twice, as the new value at position 4 and as the WHERE key at position 6, so a row
    // keeps its id. For example, id 5 runs SET ... id = 5 WHERE id = 5, and an id that matches no
    // row changes nothing.
    this.__updateAdapterOfBlock_Lesson_Question = new EntityDeletionOrUpdateAdapter<Block_Lesson_Question>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `block_lesson_question` SET `question_id` = ?,`updated_at` = ?,`created_at` = ?,`id` = ?,`app_block_lesson_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_Lesson_Question value) {
        if (value.getQuestion_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestion_id());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdated_at());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_lesson_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_lesson_id());
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  /**
   * The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back the entire batch.
   */
  @Override
  public void insert(List<Block_Lesson_Question> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock_Lesson_Question.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as insert. The affected-row count from handleMultiple is dropped,
   * so entities whose id is not stored pass without notice.
   */
  @Override
  public void delete(List<Block_Lesson_Question> list) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlock_Lesson_Question.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Block_Lesson_Question> list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBlock_Lesson_Question.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired once and kept for the life of the LiveData, because compute runs
   * again after each invalidation. It is released only in finalize.
   */
  @Override
  public LiveData<List<Block_Lesson_Question>> fetchAllData() {
    final String _sql = "SELECT * FROM block_lesson_question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Block_Lesson_Question>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block_Lesson_Question> compute() {
        // The observer is registered on the first compute only. The tracker holds it weakly, so
        // the _observer field is what keeps it alive. Any change to block_lesson_question calls
        // invalidate, which schedules another compute and publishes a new list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("block_lesson_question") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // renamed column fails here instead of yielding wrong values.
          final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppBlockLessonId = _cursor.getColumnIndexOrThrow("app_block_lesson_id");
          // An empty table gives an empty list, never null.
          final List<Block_Lesson_Question> _result = new ArrayList<Block_Lesson_Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block_Lesson_Question _item;
            _item = new Block_Lesson_Question();
            final String _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getString(_cursorIndexOfQuestionId);
            _item.setQuestion_id(_tmpQuestion_id);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApp_block_lesson_id;
            _tmpApp_block_lesson_id = _cursor.getString(_cursorIndexOfAppBlockLessonId);
            _item.setApp_block_lesson_id(_tmpApp_block_lesson_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs synchronously on the caller's thread, not on the query executor.
   */
  @Override
  public Block_Lesson_Question getItemData(String lessonId) {
    final String _sql = "SELECT * FROM block_lesson_question where app_block_lesson_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lessonId is bound as NULL. In SQL, app_block_lesson_id = NULL matches no row, so the
    // method then returns null.
    if (lessonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lessonId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("question_id");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppBlockLessonId = _cursor.getColumnIndexOrThrow("app_block_lesson_id");
      final Block_Lesson_Question _result;
      // Only the first row is read. The query has no ORDER BY, so when several rows share the
      // lesson id, which one is returned is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Block_Lesson_Question();
        final String _tmpQuestion_id;
        _tmpQuestion_id = _cursor.getString(_cursorIndexOfQuestionId);
        _result.setQuestion_id(_tmpQuestion_id);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdated_at(_tmpUpdated_at);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpApp_block_lesson_id;
        _tmpApp_block_lesson_id = _cursor.getString(_cursorIndexOfAppBlockLessonId);
        _result.setApp_block_lesson_id(_tmpApp_block_lesson_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData reader, this statement serves a single query and is released here
      // along with the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
