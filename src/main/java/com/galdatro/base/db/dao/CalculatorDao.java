/*
 * Declares access to Calculator rows, adding a LiveData query of every row to ParentDao.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;

import com.galdatro.base.db.entity.Calculator;

import java.util.List;

public interface CalculatorDao extends ParentDao<Calculator> {

    LiveData<List<Calculator>> fetchAllData();

}
