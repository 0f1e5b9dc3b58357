/*
 * Declares access to CalculatorRefrence rows, returning every row as a plain List.
 */
package com.galdatro.base.db.dao;

import com.galdatro.base.db.entity.CalculatorRefrence;

import java.util.List;

public interface CalculatorReferenceDao extends ParentDao<CalculatorRefrence> {

    List<CalculatorRefrence> fetchAllData();

}
