/*
 * Gson model that holds output entries read from the "output" key and a method id string.
 * calculationMethod() converts that id through CalculationMethod.fromId each time it is called.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.SerializedName;
import com.galdatro.base.util.CalculationMethod;

import java.util.ArrayList;

public class MOutputRules {

    @SerializedName("output")
    public ArrayList<MOutputDetail> outputDetails = new ArrayList<>();
    private String method;

    private transient CalculationMethod calculationMethod;

    public CalculationMethod calculationMethod() {
        return CalculationMethod.fromId(method);
    }
}
