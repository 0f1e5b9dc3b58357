/*
 * Maps CalculatorRefrence entities to rows of the calculator_reference table and back, using
 * Room's adapter classes. The constructor builds three prepared-statement adapters, one each for
 * insert, delete and update. Each list method wraps its adapter in a single database transaction,
 * so a batch is written whole or not at all. fetchAllData reads the whole table synchronously on
 * the calling thread and copies each row into a new entity, finding columns by name. Every column
 * except id is bound and read as a string, with Java null carried to and from SQL NULL.
 */
package com.galdatro.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdatro.base.db.entity.CalculatorRefrence;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CalculatorReferenceDao_Impl implements CalculatorReferenceDao {
  /**
   * Database that all adapters and queries run against; its transaction calls frame every write
   * method below.
   */
  private final RoomDatabase __db;

  /**
   * Builds INSERT OR REPLACE statements, so a row whose key clashes with an existing row replaces
   * that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCalculatorRefrence;

  /**
   * Deletes by id only, so of each entity passed in just getId() matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCalculatorRefrence;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCalculatorRefrence;

  public CalculatorReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculatorRefrence = new EntityInsertionAdapter<CalculatorRefrence>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is stored
        // with a NULL id rather than 0. Any other id, say 7, is kept and, through OR REPLACE,
        // overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `calculator_reference`(`id`,`data_source`,`data_type`,`gender`,`age_type`,`age`,`p3`,`p10`,`p25`,`p50`,`p75`,`p90`,`p97`,`l`,`m`,`s`,`sd`,`updatedAt`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorRefrence value) {
        // Placeholder indexes 1 to 19 follow the column list of the query above, so adding or
        // reordering a column means renumbering every bind here. Each null getter result goes
        // through bindNull because the framework's bindString throws on a null value.
        stmt.bindLong(1, value.getId());
        if (value.getData_source() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData_source());
        }
        if (value.getData_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData_type());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getAge_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAge_type());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAge());
        }
        if (value.getP3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getP3());
        }
        if (value.getP10() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getP10());
        }
        if (value.getP25() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getP25());
        }
        if (value.getP50() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getP50());
        }
        if (value.getP75() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getP75());
        }
        if (value.getP90() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getP90());
        }
        if (value.getP97() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getP97());
        }
        if (value.getL() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getM());
        }
        if (value.getS() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getS());
        }
        if (value.getSd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSd());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedAt());
        }
      }
    };
    this.__deletionAdapterOfCalculatorRefrence = new EntityDeletionOrUpdateAdapter<CalculatorRefrence>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; an id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `calculator_reference` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorRefrence value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCalculatorRefrence = new EntityDeletionOrUpdateAdapter<CalculatorRefrence>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which leaves update() before
        // setTransactionSuccessful and so rolls back the whole list. The id appears twice, as the
        // first SET value and in the WHERE clause.
        return "UPDATE OR ABORT `calculator_reference` SET `id` = ?,`data_source` = ?,`data_type` = ?,`gender` = ?,`age_type` = ?,`age` = ?,`p3` = ?,`p10` = ?,`p25` = ?,`p50` = ?,`p75` = ?,`p90` = ?,`p97` = ?,`l` = ?,`m` = ?,`s` = ?,`sd` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculatorRefrence value) {
        // Bindings 1 to 19 repeat the insert order exactly; binding 20 feeds the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getData_source() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData_source());
        }
        if (value.getData_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getData_type());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getAge_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAge_type());
        }
        if (value.getAge() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAge());
        }
        if (value.getP3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getP3());
        }
        if (value.getP10() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getP10());
        }
        if (value.getP25() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getP25());
        }
        if (value.getP50() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getP50());
        }
        if (value.getP75() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getP75());
        }
        if (value.getP90() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getP90());
        }
        if (value.getP97() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getP97());
        }
        if (value.getL() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getL());
        }
        if (value.getM() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getM());
        }
        if (value.getS() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getS());
        }
        if (value.getSd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSd());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedAt());
        }
        // With id 7, parameters 1 and 20 are both 7, so row 7 is rewritten and keeps its id; an
        // entity with no matching row changes nothing.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  @Override
  public void insert(List<CalculatorRefrence> data) {
    // setTransactionSuccessful is reached only if every insert finished, and endTransaction in
    // finally then commits, or rolls back everything if any insert threw. For a list of three
    // where the second fails, none of the three stays.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculatorRefrence.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<CalculatorRefrence> data) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity; the affected-row count it
      // returns is not used.
      __deletionAdapterOfCalculatorRefrence.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<CalculatorRefrence> data) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction framing as insert and delete.
      __updateAdapterOfCalculatorRefrence.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CalculatorRefrence> fetchAllData() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM calculator_reference";
    // The query has zero bound arguments; the pooled query object must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the order SELECT * returns them in does not matter; a
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfData_source = _cursor.getColumnIndexOrThrow("data_source");
      final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfAgeType = _cursor.getColumnIndexOrThrow("age_type");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfP3 = _cursor.getColumnIndexOrThrow("p3");
      final int _cursorIndexOfP10 = _cursor.getColumnIndexOrThrow("p10");
      final int _cursorIndexOfP25 = _cursor.getColumnIndexOrThrow("p25");
      final int _cursorIndexOfP50 = _cursor.getColumnIndexOrThrow("p50");
      final int _cursorIndexOfP75 = _cursor.getColumnIndexOrThrow("p75");
      final int _cursorIndexOfP90 = _cursor.getColumnIndexOrThrow("p90");
      final int _cursorIndexOfP97 = _cursor.getColumnIndexOrThrow("p97");
      final int _cursorIndexOfL = _cursor.getColumnIndexOrThrow("l");
      final int _cursorIndexOfM = _cursor.getColumnIndexOrThrow("m");
      final int _cursorIndexOfS = _cursor.getColumnIndexOrThrow("s");
      final int _cursorIndexOfSd = _cursor.getColumnIndexOrThrow("sd");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<CalculatorRefrence> _result = new ArrayList<CalculatorRefrence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalculatorRefrence _item;
        _item = new CalculatorRefrence();
        // id is read with getInt and every other column with getString, which yields null for SQL
        // NULL and so restores the nulls the binders wrote.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setData_source(_cursor.getString(_cursorIndexOfData_source));
        _item.setData_type(_cursor.getString(_cursorIndexOfData_type));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setAge_type(_cursor.getString(_cursorIndexOfAgeType));
        _item.setAge(_cursor.getString(_cursorIndexOfAge));
        _item.setP3(_cursor.getString(_cursorIndexOfP3));
        _item.setP10(_cursor.getString(_cursorIndexOfP10));
        _item.setP25(_cursor.getString(_cursorIndexOfP25));
        _item.setP50(_cursor.getString(_cursorIndexOfP50));
        _item.setP75(_cursor.getString(_cursorIndexOfP75));
        _item.setP90(_cursor.getString(_cursorIndexOfP90));
        _item.setP97(_cursor.getString(_cursorIndexOfP97));
        _item.setL(_cursor.getString(_cursorIndexOfL));
        _item.setM(_cursor.getString(_cursorIndexOfM));
        _item.setS(_cursor.getString(_cursorIndexOfS));
        _item.setSd(_cursor.getString(_cursorIndexOfSd));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
