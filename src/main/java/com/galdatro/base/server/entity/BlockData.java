/*
 * Holds the blocks array of a sync reply. Gson fills the private list by reflection, which is why
 * there is no setter.
 */
package com.galdatro.base.server.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galdatro.base.db.entity.Block;

import java.util.List;

/**
 * Gson body for the blocks sync: the Block rows. The list stays null when
 * blocks is missing from the JSON.
 */
public class BlockData<T> {
    @Expose
    @SerializedName("blocks")
    private List<Block> blocks=null;

    public List<Block> getBlocks() {
        return blocks;
    }

}
