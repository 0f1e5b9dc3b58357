package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Block;

import java.io.Serializable;
import java.util.List;

/**
 * Gson body for the blocks sync: the Block rows plus the lastModified string. The list stays null when
 * blocks is missing from the JSON.
 */
public class BlockData<T> implements Serializable {
    @Expose
    @SerializedName("blocks")
    private List<Block> blocks=null;

    @Expose
    @SerializedName("last_modified")
    private String lastModified;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

}
