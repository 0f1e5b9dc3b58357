/*
 * Gson target for a sync payload that holds CalculatorAttributes rows under
 * "calculator_attributes" and a "last_modified" string. GetDataService declares it with
 * CalculatorAttributes as T, but the list element type is fixed whatever T is. The list stays null
 * when the key is absent. Serializable, which needs serializable elements to succeed.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.CalculatorAttributes;

import java.io.Serializable;
import java.util.List;

public class CalculatorAttributesData<T> implements Serializable {
    @Expose
    @SerializedName("calculator_attributes")
    private List<CalculatorAttributes> calculator_attributes=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public List<CalculatorAttributes> getCalculator_attributes() {
        return calculator_attributes;
    }

    public void setCalculator_attributes(List<CalculatorAttributes> calculator_attributes) {
        this.calculator_attributes = calculator_attributes;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
