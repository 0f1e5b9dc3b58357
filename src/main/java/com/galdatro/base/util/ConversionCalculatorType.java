/*
 * Maps each conversion calculator to a string code; the codes mix lowercase words without spaces
 * and capitalised phrases with spaces, and fromId needs an exact match.
 */
package com.galdatro.base.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum ConversionCalculatorType {
    /**
     * These five codes are lowercase with no spaces, so fromId("bloodGlucose") or fromId("Blood
     * Glucose") returns null.
     */
    BLOOD_GLUCOSE("bloodglucose"),
    SERUM_CALCIUM("serumcalcium"),
    SERUM_CREATININE("serumcreatinine"),
    SERUM_CORTISOL("serumcortisol"),
    SERUM_TESTOSTERONE("serumtestosterone"),
    /**
     * From here on the codes contain spaces and capitals and must match exactly, for example
     * "Growth Hormone".
     */
    GROWTH_HORMONE("Growth Hormone"),
    TOTAL_T3("Total T3"),
    TOTAL_T4("Total T4"),
    FREE_T3("Free T3"),
    FREE_T4("Free T4"),
    PARATHYROID_HORMONE("Parathyroid Hormone"),
    PLASMA_ACTH("Plasma ACTH"),
    _17_HYDROXYPROGESTERONE("17 Hydroxyprogesterone"),
    _25OHD("25OHD");

    private final String type;

    /**
     * A mapping between the string code and its enum.
     */
    private static final Map<String, ConversionCalculatorType> conversionCalculatorTypes = new HashMap<>();

    static {
        for (ConversionCalculatorType type : ConversionCalculatorType.values()) {
            conversionCalculatorTypes.put(type.type, type);
        }
    }

    ConversionCalculatorType(String type) {
        this.type = type;
    }

    @Nullable
    public static ConversionCalculatorType fromId(String type) {
        return conversionCalculatorTypes.get(type);
    }

    @Override
    public String toString() {
        return type;
    }

    public boolean isEqual(@Nullable String calculatorType) {
        // Case-sensitive exact comparison against the code; null gives false.
        return calculatorType != null && calculatorType.equals(type);
    }

    public boolean isSame(@Nullable CalculatorType type) {
        return type != null && isEqual(type.toString());
    }
}
