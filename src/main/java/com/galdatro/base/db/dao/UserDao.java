/*
 * Room DAO for the user_data table with a replacing insert and a plain read of every row.
 */
package com.galdatro.base.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.galdatro.base.db.entity.UserLoginData;

import java.util.List;

/**
 * The logged-in user's row, written one object at a time on login.
 */
@Dao
public interface UserDao {

    /**
     * REPLACE lets a new login overwrite the row a failed logout left behind.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserLoginData userLoginData);

    /**
     * Returns a plain List, a one-time snapshot rather than observed data.
     */
    @Query("SELECT * FROM user_data")
    List<UserLoginData> getAll();

}
