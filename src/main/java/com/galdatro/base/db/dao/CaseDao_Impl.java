/*
 * Persists Case entities in the case_data table through Room adapters and exposes the table as
 * LiveData. Inserts, deletes and updates each run one prepared statement per entity inside a
 * single transaction, so a list is applied whole or rolled back. fetchAllData does not query right
 * away; it returns LiveData whose value is computed on the database's query executor. That value
 * is computed again whenever Room's invalidation tracker reports a change to case_data. All
 * columns except id travel as strings, with null mapped to SQL NULL.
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

import com.galdatro.base.db.entity.Case;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CaseDao_Impl implements CaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCase;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCase;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCase;

  public CaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCase = new EntityInsertionAdapter<Case>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; a nonzero id that already exists has its row
        // replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `case_data`(`id`,`case_category`,`media_file`,`case_text`,`explanation`,`status`,`user_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Case value) {
        // Indexes 1 to 9 follow the column list of the insert query; null getter results need
        // bindNull because the framework's bindString throws on null.
        stmt.bindLong(1, value.getId());
        if (value.getCaseCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaseCategory());
        }
        if (value.getMediaFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaFile());
        }
        if (value.getCaseText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaseText());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExplanation());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfCase = new EntityDeletionOrUpdateAdapter<Case>(__db) {
      @Override
      public String createQuery() {
        // Only getId() of each entity is used; an id with no row deletes nothing.
        return "DELETE FROM `case_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Case value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCase = new EntityDeletionOrUpdateAdapter<Case>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint failure into an exception, which rolls back the whole list
        // passed to update().
        return "UPDATE OR ABORT `case_data` SET `id` = ?,`case_category` = ?,`media_file` = ?,`case_text` = ?,`explanation` = ?,`status` = ?,`user_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Case value) {
        stmt.bindLong(1, value.getId());
        if (value.getCaseCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCaseCategory());
        }
        if (value.getMediaFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMediaFile());
        }
        if (value.getCaseText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaseText());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExplanation());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        // Parameter 10 is the WHERE id; for an entity with id 4, parameters 1 and 10 are both 4,
        // so row 4 is rewritten in place.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(List<Case> data) {
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
    // any entity undoes the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCase.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Case> data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCase.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Case> data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCase.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Case>> fetchAllData() {
    final String _sql = "SELECT * FROM case_data";
    // Every recomputation reuses this one statement; it is released only in finalize below, not
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute() runs on the query executor, off the calling thread; callers see results only
    // through the returned LiveData.
    return new ComputableLiveData<List<Case>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Case> compute() {
        // The observer is registered once, on the first compute, and listens only to case_data;
        // later computes reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("case_data") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the value stale so compute() runs again while the LiveData is active, for
              // example after an insert into case_data commits.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference; the _observer field keeps the observer alive
          // as long as this ComputableLiveData is reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor; only the cursor is closed in finally, and the statement
        // stays for reuse.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name; a missing column throws before any row is mapped.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCaseCategory = _cursor.getColumnIndexOrThrow("case_category");
          final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
          final int _cursorIndexOfCaseText = _cursor.getColumnIndexOrThrow("case_text");
          final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          // An empty table produces an empty list as the LiveData value.
          final List<Case> _result = new ArrayList<Case>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Case _item;
            _item = new Case();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setCaseCategory(_cursor.getString(_cursorIndexOfCaseCategory));
            _item.setMediaFile(_cursor.getString(_cursorIndexOfMediaFile));
            _item.setCaseText(_cursor.getString(_cursorIndexOfCaseText));
            _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this object is garbage-collected, because recomputes need
        // it until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
