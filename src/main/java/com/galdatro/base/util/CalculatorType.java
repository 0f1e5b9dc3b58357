/*
 * Maps each calculator type to a string code equal to its constant name, with a static lookup map
 * filled from values() and comparisons done through that code.
 */
package com.galdatro.base.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum CalculatorType {
    MATHEMATICAL("MATHEMATICAL"),
    MIXED("MIXED"),
    MIXED_GRAPHICAL("MIXED_GRAPHICAL"),
    MIXED_IMAGE("MIXED_IMAGE"),
    SPECIAL("SPECIAL"),
    SPECIAL_DKA_INITIAL("SPECIAL_DKA_INITIAL"),
    SPECIAL_DKA_FOLLOWUP("SPECIAL_DKA_FOLLOWUP"),
    SPECIAL_CONVERSION_FACTOR("SPECIAL_CONVERSION_FACTOR");

    private final String type;

    /**
     * A mapping between the string code and its enum.
     */
    private static final Map<String, CalculatorType> calculatorTypes = new HashMap<>();

    static {
        for (CalculatorType type : CalculatorType.values()) {
            calculatorTypes.put(type.type, type);
        }
    }

    CalculatorType(String type) {
        this.type = type;
    }

    @Nullable
    public static CalculatorType fromId(String type) {
        // Yields null for any code not listed, including lowercase forms and null.
        return calculatorTypes.get(type);
    }

    @Override
    public String toString() {
        return type;
    }

    public boolean isEqual(@Nullable String calculatorType) {
        return calculatorType != null && calculatorType.equals(type);
    }

    public boolean isSame(@Nullable CalculatorType type) {
        // Since each code is distinct and matches its constant, this is true exactly when type is
        // this constant.
        return type != null && isEqual(type.toString());
    }
}
