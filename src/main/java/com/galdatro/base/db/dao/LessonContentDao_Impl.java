/*
 * Stores and reads LessonContents rows in the lessonContent table through Room. Each list write
 * (insert, delete, update) runs its adapter over the whole list inside one transaction, so a
 * failure part way through leaves the table as it was. fetchAllData returns LiveData whose query
 * runs again on the query executor whenever Room reports that lessonContent changed. The prepared
 * statement is shared by every run and released when the LiveData's computer is finalized.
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

import com.galdatro.base.db.entity.LessonContents;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The id column is nullable, so ids are bound with a null check instead of nullif.
 */
@SuppressWarnings("unchecked")
public final class LessonContentDao_Impl implements LessonContentDao {
  /**
   * The database that every adapter and query runs against; it also supplies the transaction, the
   * query executor and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * There are three adapters, each pairing one statement with a bind that maps an item's fields to
   * its placeholders. The insert, delete and update methods each use one of them.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLessonContents;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLessonContents;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLessonContents;

  public LessonContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bound once per item by insert, with the same statement text for every item in the list.
    this.__insertionAdapterOfLessonContents = new EntityInsertionAdapter<LessonContents>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders follow the column list, so bind must fill index 1 (id) through 15
        // (content) in that order. OR REPLACE means an item whose id already exists overwrites
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `lessonContent`(`id`,`title`,`slug`,`lesson_id`,`description`,`related_video`,`external_link`,`duration`,`is_mobile_content`,`position`,`created_by`,`status`,`updatedAt`,`createdAt`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonContents value) {
        // Every field follows the same pattern: null binds SQL NULL, and anything else binds the
        // value at its fixed index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getLesson_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLesson_id());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getRelated_video() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelated_video());
        }
        if (value.getExternal_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternal_link());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        if (value.getIs_mobile_content() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_mobile_content());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosition());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_by());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfLessonContents = new EntityDeletionOrUpdateAdapter<LessonContents>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; the item's other fields are ignored.
        return "DELETE FROM `lessonContent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonContents value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an item deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLessonContents = new EntityDeletionOrUpdateAdapter<LessonContents>(__db) {
      @Override
      public String createQuery() {
        // The first 15 placeholders set the new values, and the 16th, after WHERE, picks the row
        // by id. OR ABORT makes a constraint clash throw, which rolls back the transaction that
        // update opens.
        return "UPDATE OR ABORT `lessonContent` SET `id` = ?,`title` = ?,`slug` = ?,`lesson_id` = ?,`description` = ?,`related_video` = ?,`external_link` = ?,`duration` = ?,`is_mobile_content` = ?,`position` = ?,`created_by` = ?,`status` = ?,`updatedAt` = ?,`createdAt` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LessonContents value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getLesson_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLesson_id());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getRelated_video() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRelated_video());
        }
        if (value.getExternal_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternal_link());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        if (value.getIs_mobile_content() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_mobile_content());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPosition());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_by());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedAt());
        }
        if (value.getContent() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContent());
        }
        // The id is bound twice, at placeholder 1 as the new value and at placeholder 16 to find
        // the row, so an update keeps the row's id. A null id matches no row and updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(List<LessonContents> list) {
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
    // any item rolls back the whole list. For example, with three items where the second throws,
    // none of the three is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonContents.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<LessonContents> list) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once for each item.
      __deletionAdapterOfLessonContents.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<LessonContents> list) {
    __db.beginTransaction();
    try {
      // Uses the same transaction rule as insert. An item whose id has no row changes nothing and
      // raises no error.
      __updateAdapterOfLessonContents.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LessonContents>> fetchAllData() {
    final String _sql = "SELECT * FROM lessonContent";
    // Acquired with zero arguments and reused by every compute run below, so it must stay open
    // until the LiveData is discarded; finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor and passes each result to
    // the LiveData's observers.
    return new ComputableLiveData<List<LessonContents>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LessonContents> compute() {
        // The observer is created on the first run only, so later runs don't register it again.
        if (_observer == null) {
          // Watches only lessonContent, so writes to other tables don't rerun this query.
          _observer = new InvalidationTracker.Observer("lessonContent") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, and the _observer field keeps it alive as long
          // as this computer exists. Each invalidation calls invalidate, which schedules compute
          // again.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on every run, so the table's column order
          // doesn't matter, and a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfLesson_id = _cursor.getColumnIndexOrThrow("lesson_id");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfRelated_video = _cursor.getColumnIndexOrThrow("related_video");
          final int _cursorIndexOfExternal_link = _cursor.getColumnIndexOrThrow("external_link");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfIs_mobile_content = _cursor.getColumnIndexOrThrow("is_mobile_content");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfCreated_by = _cursor.getColumnIndexOrThrow("created_by");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          // Sized to the row count so the list doesn't grow while it fills. An empty table gives
          // an empty list, not null.
          final List<LessonContents> _result = new ArrayList<LessonContents>(_cursor.getCount());
          // Builds one LessonContents per row, in the order SQLite returns them; the query has no
          // ORDER BY, so that order is not fixed.
          while(_cursor.moveToNext()) {
            final LessonContents _item;
            _item = new LessonContents();
            final Integer _tmpId;
            // isNull is checked first so that a NULL id stays null on the item instead of going
            // through getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            // getString gives null for a NULL text value, so text columns skip the isNull check.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item.setSlug(_tmpSlug);
            final String _tmpLesson_id;
            _tmpLesson_id = _cursor.getString(_cursorIndexOfLesson_id);
            _item.setLesson_id(_tmpLesson_id);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpRelated_video;
            _tmpRelated_video = _cursor.getString(_cursorIndexOfRelated_video);
            _item.setRelated_video(_tmpRelated_video);
            final String _tmpExternal_link;
            _tmpExternal_link = _cursor.getString(_cursorIndexOfExternal_link);
            _item.setExternal_link(_tmpExternal_link);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpIs_mobile_content;
            _tmpIs_mobile_content = _cursor.getString(_cursorIndexOfIs_mobile_content);
            _item.setIs_mobile_content(_tmpIs_mobile_content);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpCreated_by;
            _tmpCreated_by = _cursor.getString(_cursorIndexOfCreated_by);
            _item.setCreated_by(_tmpCreated_by);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a column lookup or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool once the computer is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
