/*
 * Stores Calculator objects in the calculator table and publishes the table's contents as
 * LiveData. Three adapters built in the constructor each bind an object's fields to a fixed
 * statement: a ten-column insert-or-replace, a delete by id, and an update of every column by id.
 * insert, delete and update apply one adapter to each list element inside a single transaction.
 * fetchAllData reads all rows on the query executor, maps each row to a new Calculator, and reads
 * again whenever the table's invalidation observer fires.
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

import com.galdatro.base.db.entity.Calculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CalculatorDao_Impl implements CalculatorDao {
  /**
   * The single database behind the adapters and the query; transactions opened on it bracket each
   * batch write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCalculator;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCalculator;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCalculator;

  public CalculatorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculator = new EntityInsertionAdapter<Calculator>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, while an id such as 12 goes in unchanged. OR
        // REPLACE swaps out any existing row that would collide with the new one.
        return "INSERT OR REPLACE INTO `calculator`(`id`,`title`,`slug`,`input_json`,`output_json`,`is_free`,`status`,`updated_at`,`created_at`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calculator value) {
        // Positions 1 to 10 here must line up one-to-one with the column list in the INSERT;
        // shifting one would write a value into its neighbour's column.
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
        if (value.getInputJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInputJson());
        }
        if (value.getOutputJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutputJson());
        }
        // is_free is held and bound as a string like the other text fields, not as a 0/1 integer.
        if (value.getIsFree() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsFree());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
      }
    };
    this.__deletionAdapterOfCalculator = new EntityDeletionOrUpdateAdapter<Calculator>(__db) {
      @Override
      public String createQuery() {
        // The row to delete is found by id alone; a list element with an unknown id removes
        // nothing.
        return "DELETE FROM `calculator` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calculator value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCalculator = new EntityDeletionOrUpdateAdapter<Calculator>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement with an exception on a constraint violation; the
        // surrounding transaction in update then rolls back every earlier row in the list.
        return "UPDATE OR ABORT `calculator` SET `id` = ?,`title` = ?,`slug` = ?,`input_json` = ?,`output_json` = ?,`is_free` = ?,`status` = ?,`updated_at` = ?,`created_at` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calculator value) {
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
        if (value.getInputJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInputJson());
        }
        if (value.getOutputJson() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOutputJson());
        }
        if (value.getIsFree() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsFree());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        // Position 11 is the WHERE key. It repeats the id bound at position 1, so an update never
        // moves a row to another id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(List<Calculator> item) {
    // The whole list is written under one transaction, so a failure on any element undoes the
    // elements already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculator.insert(item);
      // Skipped when the adapter throws, which leaves the transaction marked unsuccessful.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs; it commits if the success flag was set and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<Calculator> item) {
    __db.beginTransaction();
    try {
      // Issues one DELETE per element; an empty list just opens and commits an empty transaction.
      __deletionAdapterOfCalculator.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Calculator> item) {
    __db.beginTransaction();
    try {
      // Each element updates the row matching its id, and elements without a matching row change
      // nothing.
      __updateAdapterOfCalculator.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calculator>> fetchAllData() {
    final String _sql = "SELECT * FROM calculator";
    // A parameterless statement taken from the pool; it stays held until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Calculator>>(__db.getQueryExecutor()) {
      // Strongly referenced here because the tracker keeps only a weak reference to the observer.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Calculator> compute() {
        // The observer is created on the first compute, so later recomputations reuse it instead
        // of adding duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("calculator") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Flags the current list as stale, which schedules another compute on the executor
              // and a new value for observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are resolved by column name, so the SELECT * column order does not matter; an
          // absent column throws at once.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfInputJson = _cursor.getColumnIndexOrThrow("input_json");
          final int _cursorIndexOfOutputJson = _cursor.getColumnIndexOrThrow("output_json");
          final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("is_free");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // Capacity is set from the row count, and an empty table gives back an empty list.
          final List<Calculator> _result = new ArrayList<Calculator>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calculator _item;
            _item = new Calculator();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item.setSlug(_tmpSlug);
            final String _tmpInputJson;
            _tmpInputJson = _cursor.getString(_cursorIndexOfInputJson);
            _item.setInputJson(_tmpInputJson);
            final String _tmpOutputJson;
            _tmpOutputJson = _cursor.getString(_cursorIndexOfOutputJson);
            _item.setOutputJson(_tmpOutputJson);
            final String _tmpIsFree;
            // Read back as text, the same form in which the adapters store it.
            _tmpIsFree = _cursor.getString(_cursorIndexOfIsFree);
            _item.setIsFree(_tmpIsFree);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the query statement back to its pool when this wrapper is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
