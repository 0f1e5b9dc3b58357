/*
 * Declares Room access for the block table: the inherited ParentDao list writes plus a live query
 * over every row.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.galdatro.base.db.entity.Block;

import java.util.List;

@Dao
public interface BlockDao extends ParentDao<Block> {

    @Query("SELECT * FROM block")
    LiveData<List<Block>> fetchAllData();

}
