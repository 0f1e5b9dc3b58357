/*
 * Gson target for a sync payload that holds Calculator rows under "calculators" and the server's
 * "last_modified" string. The list keeps its null initializer when the key is missing, so callers
 * must check it. Serializable, so writing an instance also requires the Calculator elements to be
 * serializable.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Calculator;

import java.io.Serializable;
import java.util.List;

public class CalculatorData<T> implements Serializable {
    @Expose
    @SerializedName("calculators")
    private List<Calculator> calculators=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Calculator> getCalculators() {
        return calculators;
    }

    public void setCalculators(List<Calculator> calculators) {
        this.calculators = calculators;
    }
}
