/*
 * Holds the pages array of a sync reply. Gson fills the private list by reflection, which is why
 * there is no setter.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Page;

import java.util.List;

/**
 * Gson body for the pages sync: the Page rows. The list stays null when
 * pages is missing from the JSON.
 */
public class PageData {
    @Expose
    @SerializedName("pages")
    private List<Page> pages=null;

    public List<Page> getPages() {
        return pages;
    }

}
