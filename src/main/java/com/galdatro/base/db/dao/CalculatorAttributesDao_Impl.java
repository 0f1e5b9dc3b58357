/*
 * Persists CalculatorAttributes objects in the calculator_attributes table and reads them back as
 * an observable list. The constructor builds three statement adapters: insert-or-replace, delete
 * by id, and update by id. Each one binds one object's fields to SQL parameters in column order.
 * insert, delete and update run one adapter over a whole list inside a single transaction.
 * fetchAllData returns LiveData that selects every row on the database's query executor, maps each
 * row to a new object, and runs the query again whenever the table is reported changed.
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

import com.galdatro.base.db.entity.CalculatorAttributes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CalculatorAttributesDao_Impl implements CalculatorAttributesDao {
  /**
   * Shared by all three adapters and by fetchAllData, so every write and every read in this class
   * goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCalculatorAttributes;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCalculatorAttributes;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCalculatorAttributes;

  public CalculatorAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculatorAttributes = new EntityInsertionAdapter<CalculatorAttributes>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is wrapped in nullif(?, 0), so an id of 0 is written as NULL while any other
        // id, say 7, is written as 7. With OR REPLACE, a new row whose key conflicts with an
        // existing row replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `calculator_attributes`(`id`,`calculator_id`,`variable_name`,`gender`,`age_range`,`media_url`,`variable_value`,`updatedAt`,`isChecked`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorAttributes value) {
        // Bind positions must follow the column list in createQuery: 1 is id, 2 to 8 are the
        // strings through updatedAt, 9 is isChecked and 10 is createdAt.
        stmt.bindLong(1, value.getId());
        // Each nullable string gets an explicit bindNull, so an absent value is stored as SQL
        // NULL.
        if (value.getCalculator_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalculator_id());
        }
        if (value.getVariable_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariable_name());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getAge_range() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAge_range());
        }
        if (value.getMedia_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedia_url());
        }
        if (value.getVariable_value() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariable_value());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; fetchAllData reads any
        // nonzero value back as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfCalculatorAttributes = new EntityDeletionOrUpdateAdapter<CalculatorAttributes>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed, so the other fields of the passed object play
        // no part; an id with no matching row deletes nothing.
        return "DELETE FROM `calculator_attributes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorAttributes value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCalculatorAttributes = new EntityDeletionOrUpdateAdapter<CalculatorAttributes>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception, which the
        // update method turns into a rollback of the whole batch.
        return "UPDATE OR ABORT `calculator_attributes` SET `id` = ?,`calculator_id` = ?,`variable_name` = ?,`gender` = ?,`age_range` = ?,`media_url` = ?,`variable_value` = ?,`updatedAt` = ?,`isChecked` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorAttributes value) {
        stmt.bindLong(1, value.getId());
        if (value.getCalculator_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalculator_id());
        }
        if (value.getVariable_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVariable_name());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getAge_range() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAge_range());
        }
        if (value.getMedia_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedia_url());
        }
        if (value.getVariable_value() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariable_value());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedAt());
        }
        // Parameter 11 feeds the WHERE clause. It is the same id as parameter 1, so the row keeps
        // its key and only the other nine columns change.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(List<CalculatorAttributes> item) {
    // One transaction covers the whole list: either every object is written, or an exception
    // partway through leaves none of them written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculatorAttributes.insert(item);
      // Reached only when every row was handled; if the adapter throws first, the flag stays unset
      // and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, committing or rolling back according
      // to the flag.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<CalculatorAttributes> item) {
    __db.beginTransaction();
    try {
      // Runs the DELETE once per object; an empty list changes nothing and still commits.
      __deletionAdapterOfCalculatorAttributes.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<CalculatorAttributes> item) {
    __db.beginTransaction();
    try {
      // Each object runs the UPDATE keyed on its own id; an object whose id has no row is skipped
      // without error.
      __updateAdapterOfCalculatorAttributes.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CalculatorAttributes>> fetchAllData() {
    final String _sql = "SELECT * FROM calculator_attributes";
    // The query takes no arguments, hence the count of 0. The pooled statement is held for the
    // life of the returned LiveData and given back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the query executor rather than the caller's thread, and its result becomes
    // the LiveData's value.
    return new ComputableLiveData<List<CalculatorAttributes>>(__db.getQueryExecutor()) {
      // Kept in a field because the invalidation tracker holds the observer only weakly; without
      // this reference it could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CalculatorAttributes> compute() {
        // The table is watched from the first compute on, and at most one observer is ever added
        // for each LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("calculator_attributes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the cached list stale, so compute runs again and a fresh list is published.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCalculatorId = _cursor.getColumnIndexOrThrow("calculator_id");
          final int _cursorIndexOfVariableName = _cursor.getColumnIndexOrThrow("variable_name");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfAgeRange = _cursor.getColumnIndexOrThrow("age_range");
          final int _cursorIndexOfMediaUrl = _cursor.getColumnIndexOrThrow("media_url");
          final int _cursorIndexOfVariableValue = _cursor.getColumnIndexOrThrow("variable_value");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<CalculatorAttributes> _result = new ArrayList<CalculatorAttributes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalculatorAttributes _item;
            _item = new CalculatorAttributes();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCalculator_id;
            _tmpCalculator_id = _cursor.getString(_cursorIndexOfCalculatorId);
            _item.setCalculator_id(_tmpCalculator_id);
            final String _tmpVariable_name;
            _tmpVariable_name = _cursor.getString(_cursorIndexOfVariableName);
            _item.setVariable_name(_tmpVariable_name);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final String _tmpAge_range;
            _tmpAge_range = _cursor.getString(_cursorIndexOfAgeRange);
            _item.setAge_range(_tmpAge_range);
            final String _tmpMedia_url;
            _tmpMedia_url = _cursor.getString(_cursorIndexOfMediaUrl);
            _item.setMedia_url(_tmpMedia_url);
            final String _tmpVariable_value;
            _tmpVariable_value = _cursor.getString(_cursorIndexOfVariableValue);
            _item.setVariable_value(_tmpVariable_value);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            // Any nonzero stored value counts as checked, which matches the 1 or 0 written by the
            // adapters.
            _tmpIsChecked = _tmp != 0;
            _item.setChecked(_tmpIsChecked);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws, so no cursor is left open between recomputations.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement once this wrapper is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
