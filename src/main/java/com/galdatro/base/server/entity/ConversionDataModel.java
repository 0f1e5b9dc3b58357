/*
 * Gson model for one conversion field, holding its label, two unit names, a name and type, with
 * the "data-type" key mapped to dataType. The two transient CharSequence fields are skipped by
 * Gson.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.SerializedName;

public class ConversionDataModel {
    public String label;
    public String unit1;
    public String unit2;
    public String name;

    @SerializedName("data-type")
    public String dataType;
    public String type;
    public transient CharSequence firstUnitValue, secondUnitValue;

    public String getLabel() {
        return label;
    }

    public String getUnit1() {
        return unit1;
    }

    public String getUnit2() {
        return unit2;
    }
}
