/*
 * Gson target for a sync payload that holds CalculatorRefrence rows under the key
 * "calculator_reference_data", with the server's "last_modified" string next to them. The list
 * stays null when that key is missing from the response. The class is Serializable, so Java
 * serialization of it needs every CalculatorRefrence in the list to be serializable as well.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.CalculatorRefrence;

import java.io.Serializable;
import java.util.List;

public class CalculatorReferenceData implements Serializable {
   @Expose
   @SerializedName("calculator_reference_data")
   private List<CalculatorRefrence> calculatorRefrence=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public List<CalculatorRefrence> getCalculatorRefrence() {
        return calculatorRefrence;
    }

    public void setCalculatorRefrence(List<CalculatorRefrence> calculatorRefrence) {
        this.calculatorRefrence = calculatorRefrence;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
