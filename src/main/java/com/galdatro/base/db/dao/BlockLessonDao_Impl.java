/*
 * Implements BlockLessonDao for the block_lessons table. Insert-or-replace, delete-by-id and
 * update-by-id adapters run inside one transaction per list. Two LiveData queries are recomputed
 * on the query executor: one over all rows and one filtered by app_block_id. Both register an
 * invalidation observer on block_lessons, so any write to that table refreshes both. Here id is
 * the fourth column, so bind positions, SQL text and cursor mapping must keep that order in step.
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

import com.galdatro.base.db.entity.Block_lessons;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BlockLessonDao_Impl implements BlockLessonDao {
  /**
   * Supplies the transactions, query executor and invalidation tracker that every method below
   * relies on.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBlock_lessons;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBlock_lessons;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBlock_lessons;

  public BlockLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlock_lessons = new EntityInsertionAdapter<Block_lessons>(__db) {
      @Override
      public String createQuery() {
        // id sits at placeholder 4 inside nullif(?, 0): an entity with id 0 inserts NULL there, so
        // SQLite can assign the key when id is the integer primary key, while a nonzero id
        // replaces any existing row with that id.
        return "INSERT OR REPLACE INTO `block_lessons`(`updated_at`,`is_free`,`created_at`,`id`,`app_block_id`,`lesson_id`,`block_lesson_description`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_lessons value) {
        // Null strings are bound with bindNull and stored as SQL NULL; is_free is stored as text,
        // like the other fields.
        if (value.getUpdated_at() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpdated_at());
        }
        if (value.getIs_free() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIs_free());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        // id is read through a primitive getter and bound directly, so it is never NULL at bind
        // time; nullif covers the zero case.
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_id());
        }
        if (value.getLesson_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLesson_id());
        }
        if (value.getBlock_lesson_description() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlock_lesson_description());
        }
      }
    };
    this.__deletionAdapterOfBlock_lessons = new EntityDeletionOrUpdateAdapter<Block_lessons>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on id alone; entities whose ids are absent leave the table unchanged.
        return "DELETE FROM `block_lessons` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_lessons value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlock_lessons = new EntityDeletionOrUpdateAdapter<Block_lessons>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: the seven SET values in insert order, then the WHERE id bound at
        // position 8.
        return "UPDATE OR ABORT `block_lessons` SET `updated_at` = ?,`is_free` = ?,`created_at` = ?,`id` = ?,`app_block_id` = ?,`lesson_id` = ?,`block_lesson_description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block_lessons value) {
        if (value.getUpdated_at() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpdated_at());
        }
        if (value.getIs_free() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIs_free());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreated_at());
        }
        stmt.bindLong(4, value.getId());
        if (value.getApp_block_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_block_id());
        }
        if (value.getLesson_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLesson_id());
        }
        if (value.getBlock_lesson_description() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlock_lesson_description());
        }
        // This is the same id as position 4, so the row keeps its key; an id that matches no row
        // updates nothing, without error.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert(List<Block_lessons> block_lessons) {
    // One transaction per list: a failure on any element rolls back the elements already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock_lessons.insert(block_lessons);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction; it commits only if setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Block_lessons> block_lessons) {
    __db.beginTransaction();
    try {
      // Issues one delete per element and discards the count of affected rows.
      __deletionAdapterOfBlock_lessons.handleMultiple(block_lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Block_lessons> block_lessons) {
    __db.beginTransaction();
    try {
      // Updates each element in turn inside the shared transaction.
      __updateAdapterOfBlock_lessons.handleMultiple(block_lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Block_lessons>> fetchAllData() {
    final String _sql = "SELECT * FROM block_lessons";
    // No arguments to bind; the query lives until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Block_lessons>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block_lessons> compute() {
        // Registers a weak observer on the first compute only, so later recomputes add no further
        // observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("block_lessons") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Schedules a recompute after any change to block_lessons.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are resolved by column name, so the column order of SELECT * does not matter;
          // a missing column throws IllegalArgumentException.
          final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfIs_free = _cursor.getColumnIndexOrThrow("is_free");
          final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppBlockId = _cursor.getColumnIndexOrThrow("app_block_id");
          final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lesson_id");
          final int _cursorIndexOfBlockLessonDescription = _cursor.getColumnIndexOrThrow("block_lesson_description");
          final List<Block_lessons> _result = new ArrayList<Block_lessons>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block_lessons _item;
            _item = new Block_lessons();
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpIs_free;
            _tmpIs_free = _cursor.getString(_cursorIndexOfIs_free);
            _item.setIs_free(_tmpIs_free);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpId;
            // The id column is read with getInt into the entity's int field.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApp_block_id;
            _tmpApp_block_id = _cursor.getString(_cursorIndexOfAppBlockId);
            _item.setApp_block_id(_tmpApp_block_id);
            final String _tmpLesson_id;
            _tmpLesson_id = _cursor.getString(_cursorIndexOfLessonId);
            _item.setLesson_id(_tmpLesson_id);
            final String _tmpBlock_lesson_description;
            _tmpBlock_lesson_description = _cursor.getString(_cursorIndexOfBlockLessonDescription);
            _item.setBlock_lesson_description(_tmpBlock_lesson_description);
            _result.add(_item);
          }
          // An empty table returns an empty list.
          return _result;
        } finally {
          // The cursor is released even if building an entity throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool when this wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Block_lessons>> getFilterList(String appBlockId) {
    // The argument is bound once, at call time, and the same bound query is reused on every
    // recompute; filtering by another block needs a new call.
    final String _sql = "SELECT * FROM block_lessons where app_block_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appBlockId binds SQL NULL. Because app_block_id = NULL is never true in SQL, the
    // LiveData then holds an empty list, even when some rows have a NULL app_block_id.
    if (appBlockId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appBlockId);
    }
    return new ComputableLiveData<List<Block_lessons>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Block_lessons> compute() {
        if (_observer == null) {
          // The observer watches the whole block_lessons table, so a change to rows of any block,
          // not only appBlockId's, triggers a rerun.
          _observer = new InvalidationTracker.Observer("block_lessons") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfIs_free = _cursor.getColumnIndexOrThrow("is_free");
          final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAppBlockId = _cursor.getColumnIndexOrThrow("app_block_id");
          final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lesson_id");
          final int _cursorIndexOfBlockLessonDescription = _cursor.getColumnIndexOrThrow("block_lesson_description");
          // Holds only matching rows: with rows for blocks "1", "1" and "2" and an appBlockId of
          // "1", the list has two items.
          final List<Block_lessons> _result = new ArrayList<Block_lessons>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Block_lessons _item;
            _item = new Block_lessons();
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            _item.setUpdated_at(_tmpUpdated_at);
            final String _tmpIs_free;
            _tmpIs_free = _cursor.getString(_cursorIndexOfIs_free);
            _item.setIs_free(_tmpIs_free);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
            _item.setCreated_at(_tmpCreated_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpApp_block_id;
            _tmpApp_block_id = _cursor.getString(_cursorIndexOfAppBlockId);
            _item.setApp_block_id(_tmpApp_block_id);
            final String _tmpLesson_id;
            _tmpLesson_id = _cursor.getString(_cursorIndexOfLessonId);
            _item.setLesson_id(_tmpLesson_id);
            final String _tmpBlock_lesson_description;
            _tmpBlock_lesson_description = _cursor.getString(_cursorIndexOfBlockLessonDescription);
            _item.setBlock_lesson_description(_tmpBlock_lesson_description);
            _result.add(_item);
          }
          // When nothing matches, an empty list is delivered, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query back to the pool.
        _statement.release();
      }
    }.getLiveData();
  }
}
