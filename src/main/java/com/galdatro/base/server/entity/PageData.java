package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Page;

import java.io.Serializable;
import java.util.List;

/**
 * Gson body for the pages sync: the Page rows plus the lastModified string. The list stays null when
 * pages is missing from the JSON.
 */
public class PageData implements Serializable {
    @Expose
    @SerializedName("pages")
    private List<Page> pages=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

}
