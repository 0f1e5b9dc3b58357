/*
 * Holds the cases array of a sync reply. Gson fills the private list by reflection, which is why
 * there is no setter.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Case;

import java.util.List;

/**
 * Gson body for the cases sync: the Case rows. The list stays null when
 * cases is missing from the JSON.
 */
public class CaseData {
    @Expose
    @SerializedName("cases")
    private List<Case> cases=null;

    public List<Case> getCases() {
        return cases;
    }

}
