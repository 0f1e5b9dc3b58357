/*
 * Names ten font styles, each with a code equal to its constant name; fromID maps a code back to
 * its style through a map filled once from values().
 */
package com.galdatro.base.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum MTypeFace {
    BOLD("BOLD"),
    BOLD_ITALIC("BOLD_ITALIC"),
    EXTRA_BOLD("EXTRA_BOLD"),
    EXTRA_BOLD_ITALIC("EXTRA_BOLD_ITALIC"),
    LIGHT("LIGHT"),
    LIGHT_ITALIC("LIGHT_ITALIC"),
    REGULAR("REGULAR"),
    REGULAR_ITALIC("REGULAR_ITALIC"),
    SEMIBOLD("SEMIBOLD"),
    SEMIBOLD_ITALIC("SEMIBOLD_ITALIC");

    private final String text;

    /**
     * A mapping between the string code and its enum.
     */
    private static final Map<String, MTypeFace> fnEnumMap = new HashMap<>();

    static {
        for (MTypeFace mft : MTypeFace.values()) {
            fnEnumMap.put(mft.text, mft);
        }
    }

    MTypeFace(String text) {
        this.text = text;
    }

    @Nullable
    public static MTypeFace fromID(String code) {
        // Returns null for an unknown code, for lowercase input such as bold, and for null.
        return fnEnumMap.get(code);
    }

    @Override
    public String toString() {
        return text;
    }
}
