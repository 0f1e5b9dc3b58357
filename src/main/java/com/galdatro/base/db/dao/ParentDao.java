/*
 * Generic batch write operations for entity DAOs: insert replaces rows on key conflict, update
 * aborts on conflict, and delete matches rows by primary key.
 */
package com.galdatro.base.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface ParentDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<T> list);

    @Delete
    void delete(List<T> list);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(List<T> list);
}
