package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Case;

import java.io.Serializable;
import java.util.List;

/**
 * Gson body for the cases sync: the Case rows plus the lastModified string. The list stays null when
 * cases is missing from the JSON.
 */
public class CaseData implements Serializable {
    @Expose
    @SerializedName("cases")
    private List<Case> cases=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Case> getCases() {
        return cases;
    }

    public void setCases(List<Case> cases) {
        this.cases = cases;
    }

}
