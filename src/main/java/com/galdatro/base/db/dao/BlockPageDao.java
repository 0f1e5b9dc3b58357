/*
 * Declares observable reads of Block_Pages rows, all rows or one block id's, on top of ParentDao.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;

import com.galdatro.base.db.entity.Block_Pages;

import java.util.List;

public interface BlockPageDao extends ParentDao<Block_Pages> {

    LiveData<List<Block_Pages>> fetchAllData();

    LiveData<List<Block_Pages>> getBlockPagesForId(String id);

}
