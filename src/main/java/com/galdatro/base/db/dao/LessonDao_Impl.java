/*
 * Maps Lesson objects to the lesson table through Room. Three adapters turn an item into an
 * insert, a delete or an update statement, and each list method runs one of them over every item
 * inside a single transaction. fetchAllData returns LiveData that reruns SELECT * on the query
 * executor whenever Room reports a change to lesson, and rebuilds each Lesson column by column.
 * The id is a primitive int, so it is always bound as a number, and only the insert treats 0
 * specially.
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

import com.galdatro.base.db.entity.Lesson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every list write runs in one transaction, and fetchAllData returns LiveData that re-queries
 * when the lesson table changes. isAvailable and block are not columns and are left out.
 */
@SuppressWarnings("unchecked")
public final class LessonDao_Impl implements LessonDao {
  private final RoomDatabase __db;

  /**
   * Insert, delete and update adapters, each pairing one statement with a bind that fills its
   * placeholders from a Lesson.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLesson;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLesson;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLesson;

  public LessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, and any other
        // id is stored as given. OR REPLACE lets an item whose id is already present overwrite
        // that row. For example, id 0 goes in as NULL, and id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `lesson`(`id`,`title`,`slug`,`descriptionn`,`media_path`,`external_link`,`status`,`duration`,`position`,`created_by`,`updated_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lesson value) {
        // There is no null check, because the primitive id always binds as a number. The
        // placeholders follow the column list from 1 (id) to 12 (created_at).
        stmt.bindLong(1, value.getId());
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
        // getDescription is stored in the column named descriptionn, and the fetch reads the same
        // name, so the two must change together.
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaPath());
        }
        if (value.getExternalLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExternalLink());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the item's other fields play no part.
        return "DELETE FROM `lesson` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lesson value) {
        // An id of 0 is bound as 0 here, with no nullif, so it targets a row whose id is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLesson = new EntityDeletionOrUpdateAdapter<Lesson>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 carry the new values, and 13 selects the row by its current id. OR
        // ABORT makes a constraint clash throw, which undoes the whole update list.
        return "UPDATE OR ABORT `lesson` SET `id` = ?,`title` = ?,`slug` = ?,`descriptionn` = ?,`media_path` = ?,`external_link` = ?,`status` = ?,`duration` = ?,`position` = ?,`created_by` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Lesson value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMediaPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMediaPath());
        }
        if (value.getExternalLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExternalLink());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedAt());
        }
        // The same id fills the WHERE placeholder, so an update never changes a row's id.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void insert(List<Lesson> list) {
    // endTransaction commits only when setTransactionSuccessful ran, so if any item throws,
    // nothing from the list is kept. For example, with five lessons and a failure on the fourth,
    // the table is left as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLesson.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Lesson> list) {
    __db.beginTransaction();
    try {
      // Ids that are not in the table are skipped without an error.
      __deletionAdapterOfLesson.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Lesson> list) {
    __db.beginTransaction();
    try {
      // Each item becomes one UPDATE, and an item whose id has no row changes nothing.
      __updateAdapterOfLesson.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Lesson>> fetchAllData() {
    final String _sql = "SELECT * FROM lesson";
    // One statement with no arguments, reused by every compute run and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Lesson>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Lesson> compute() {
        // Registered on the first compute only; after that the field is set and this block is
        // skipped.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("lesson") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Held weakly by the tracker and strongly by _observer, so it lives as long as this
          // LiveData's computer. Each change to lesson calls invalidate, which queues another
          // compute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are found by name on every run, so the table's column order is irrelevant, and
          // getColumnIndexOrThrow throws if a name is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("descriptionn");
          final int _cursorIndexOfMediaPath = _cursor.getColumnIndexOrThrow("media_path");
          final int _cursorIndexOfExternalLink = _cursor.getColumnIndexOrThrow("external_link");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          // Presized to the row count; an empty table yields an empty list.
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          // Rows come back in SQLite's order, since the query sets none.
          while(_cursor.moveToNext()) {
            final Lesson _item;
            _item = new Lesson();
            final int _tmpId;
            // Read straight into an int with no isNull check, because the field cannot hold null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item.setSlug(_tmpSlug);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpMediaPath;
            _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath);
            _item.setMediaPath(_tmpMediaPath);
            final String _tmpExternalLink;
            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
            _item.setExternalLink(_tmpExternalLink);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpDuration;
            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping rows still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the statement back to Room's pool when the computer is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
