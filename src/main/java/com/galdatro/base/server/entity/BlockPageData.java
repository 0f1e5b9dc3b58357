/*
 * Gson target for a sync payload that holds Block_Pages rows under "block_pages" and a
 * "last_modified" string. The list is null when the key is absent. The class is Serializable, and
 * Java serialization of an instance succeeds only if every Block_Pages element in the list is also
 * serializable.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Block_Pages;

import java.io.Serializable;
import java.util.List;

public class BlockPageData implements Serializable {
    @Expose
    @SerializedName("block_pages")
    private List<Block_Pages> blockPages=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public List<Block_Pages> getBlockPages() {
        return blockPages;
    }

    public void setBlockPages(List<Block_Pages> blockPages) {
        this.blockPages = blockPages;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
