/*
 * Holds one radio option's text and its picked state. checked starts false, the Java default for a
 * boolean field, until setChecked is called.
 */
package com.galdatro.base.server.entity;

/**
 * One option of a radio list and whether it is picked.
 */
public class GenderModel {
    private String data;
    private boolean checked;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
