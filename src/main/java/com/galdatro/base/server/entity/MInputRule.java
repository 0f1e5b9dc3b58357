/*
 * Gson model for one input rule with every field held as a string, including the bounds maxvalue
 * and minvalue. The "data-type" key maps onto dataType.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.SerializedName;

public class MInputRule {

    @SerializedName("data-type")
    public String dataType;
    public String type;
    public String label;
    public String maxvalue;
    public String minvalue;
    public String name;
    public String value;
    public String unit1;
    public String unit2;
    public String options;
}
