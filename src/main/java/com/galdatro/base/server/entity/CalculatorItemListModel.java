/*
 * Serializable wrapper around a single string, itemData, with a plain getter and setter.
 */
package com.galdatro.base.server.entity;

import java.io.Serializable;

public class CalculatorItemListModel implements Serializable {
    private String itemData;

    public String getItemData() {
        return itemData;
    }

    public void setItemData(String itemData) {
        this.itemData = itemData;
    }

}
