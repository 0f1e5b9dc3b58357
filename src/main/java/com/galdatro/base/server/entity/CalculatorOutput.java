/*
 * Holds one computed result for display. It is Serializable, so a result or a list of results can
 * be put into an Intent extra or a Bundle.
 */
package com.galdatro.base.server.entity;

import java.io.Serializable;

/**
 * One result row: its title and value; stringValue, when set, is shown instead of data.
 */
public class CalculatorOutput implements Serializable {
    private String title;
    private String data;
    /**
     * All values are strings, so any formatting of a number belongs to whoever builds the row.
     */
    private String stringValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
