/*
 * Declares a query for all Case rows, returned as observable LiveData.
 */
package com.galdatro.base.db.dao;

import androidx.lifecycle.LiveData;

import com.galdatro.base.db.entity.Case;

import java.util.List;

public interface CaseDao extends ParentDao<Case> {

    LiveData<List<Case>> fetchAllData();

}
