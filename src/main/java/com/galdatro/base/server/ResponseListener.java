/*
 * Callback that passes a list of Block rows to the listener.
 */
package com.galdatro.base.server;

import com.galdatro.base.db.entity.Block;

import java.util.List;

public interface ResponseListener {
    void sendBlockData(List<Block> list);
}
