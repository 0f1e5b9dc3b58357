/*
 * Declares an observable read of every CalculatorAttributes row, alongside the operations
 * inherited from ParentDao.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;

import com.galdatro.base.db.entity.CalculatorAttributes;

import java.util.List;

public interface CalculatorAttributesDao extends ParentDao<CalculatorAttributes> {

    LiveData<List<CalculatorAttributes>> fetchAllData();

}
