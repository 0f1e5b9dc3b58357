/*
 * Room DAO for the page table: inherits the ParentDao operations and adds an observable query over
 * all rows.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.galdatro.base.db.entity.Page;

import java.util.List;

@Dao
public interface PageDao extends ParentDao<Page> {

    @Query("SELECT * FROM page")
    LiveData<List<Page>> fetchAllData();

}
