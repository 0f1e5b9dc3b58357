/*
 * Implements UserDao on a RoomDatabase: the constructor builds one insertion adapter for the
 * user_data table, insert runs it inside a transaction, and getAll maps every row of a fresh query
 * onto new UserLoginData objects. The seventeen columns appear in the INSERT, the bind positions
 * and the cursor reads, so adding a field means changing all three together.
 */
package com.galdatro.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galdatro.base.db.entity.UserLoginData;

import java.util.ArrayList;
import java.util.List;

/**
 * One user row is inserted at a time; getAll reads synchronously on the calling thread.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that supplies the transaction calls and runs the getAll query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binding; built once and reused by every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserLoginData;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds a UserLoginData onto positions 1 to 17 in the column order of the INSERT.
    this.__insertionAdapterOfUserLoginData = new EntityInsertionAdapter<UserLoginData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object never given an id is not
        // written with key 0; a nonzero id such as 7 is bound as is and, with OR REPLACE,
        // overwrites an existing row 7 instead of failing.
        return "INSERT OR REPLACE INTO `user_data`(`id`,`role_id`,`user_type_id`,`full_name`,`radio_list_item`,`email`,`contact_no`,`status`,`institution`,`address`,`city`,`country_id`,`terms_conditions`,`notification`,`created_at`,`updated_at`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLoginData value) {
        // The id is a primitive, so it is bound without a null check; its default 0 is the value
        // the SQL's nullif converts.
        stmt.bindLong(1, value.getId());
        // Every text field follows this pattern because bindString does not accept null; a null
        // field is stored as SQL NULL.
        if (value.getRoleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoleId());
        }
        if (value.getUserTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserTypeId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getRadioListItem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRadioListItem());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getInstitution() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstitution());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getCountryId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountryId());
        }
        if (value.getTermsConditions() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTermsConditions());
        }
        if (value.getNotification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNotification());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        if (value.getToken() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToken());
        }
      }
    };
  }

  @Override
  public void insert(UserLoginData userLoginData) {
    // The single insert still runs in a transaction: if it throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLoginData.insert(userLoginData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserLoginData> getAll() {
    final String _sql = "SELECT * FROM user_data";
    // A statement with no arguments is taken from Room's shared pool; it must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if any column is missing, so a schema mismatch fails before any
      // object is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoleId = _cursor.getColumnIndexOrThrow("role_id");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("user_type_id");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final int _cursorIndexOfRadioListItem = _cursor.getColumnIndexOrThrow("radio_list_item");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("contact_no");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfInstitution = _cursor.getColumnIndexOrThrow("institution");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountryId = _cursor.getColumnIndexOrThrow("country_id");
      final int _cursorIndexOfTermsConditions = _cursor.getColumnIndexOrThrow("terms_conditions");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("notification");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      // Sized to the row count; with no stored user the method returns an empty list, not null.
      final List<UserLoginData> _result = new ArrayList<UserLoginData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserLoginData _item;
        _item = new UserLoginData();
        final int _tmpId;
        // The id is read as a plain int with no isNull check, matching the primitive field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        final String _tmpUserTypeId;
        _tmpUserTypeId = _cursor.getString(_cursorIndexOfUserTypeId);
        _item.setUserTypeId(_tmpUserTypeId);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpRadioListItem;
        _tmpRadioListItem = _cursor.getString(_cursorIndexOfRadioListItem);
        _item.setRadioListItem(_tmpRadioListItem);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpContactNo;
        _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        _item.setContactNo(_tmpContactNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpInstitution;
        _tmpInstitution = _cursor.getString(_cursorIndexOfInstitution);
        _item.setInstitution(_tmpInstitution);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCountryId;
        _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        _item.setCountryId(_tmpCountryId);
        final String _tmpTermsConditions;
        _tmpTermsConditions = _cursor.getString(_cursorIndexOfTermsConditions);
        _item.setTermsConditions(_tmpTermsConditions);
        final String _tmpNotification;
        _tmpNotification = _cursor.getString(_cursorIndexOfNotification);
        _item.setNotification(_tmpNotification);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.setToken(_tmpToken);
        _result.add(_item);
      }
      // Each call builds new objects, so the list does not change when the table does.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if mapping throws, so
      // neither is left open on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
