/*
 * Maps each calculator to a fixed string id and back: every constant keeps its id, a static map
 * built once from values() turns an id into its constant, and toString, isEqual and isSame all
 * compare through that id. Several ids, such as anionGapCalculator or tmpgfrCalculator, match
 * method names in CalculationsUtils.
 */
package com.galdatro.base.util;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum CalculationMethod {
    ANION_GAP("anionGapCalculator"),
    BODY_SURFACE_AREA("bodySurfaceAreaCalculator"),
    BONE_AGE("boneAgeCalculator"),
    PLASMA_OSMOLALITY("plasmaOsmolalityCalculator"),
    URINARY_OSMOLALITY("urinaryOsmolalityCalculator"),
    CORRECTED_CALCIUM("correctedCalciumCalculator"),
    CORRECTED_SODIUM("correctedSodiumCalculator"),
    INITIAL_DKA("initialDKAManagement"),
    MONITORING_DKA("monitoringDKA"),
    ESTIMATED_GFR("estimatedGFRCalculator"),
    EXTERNAL_MASCULINISATION_SCORE("externalMasculinisationScore"),
    FERRIMAN_GALLWEY_SCORE("ferrimanGallweyScore"),
    FEOB("feobCalculator"),
    GH_DOSE_INDICATION("ghDoseIndicationCalculator"),
    GLUCOSE_INFUSION_RATE("glucoseInfusionRateCalculator"),
    GROWTH_INTERPRETER("growthInterpreter"),
    INFANT_GROWTH_INTERPRETER("infantGrowthInterpreter"),
    HYPERNATREMIA_DEHYDRATION_CORRECTION("hypernatremiaDehydrationCorrection"),
    HYPONATREMIA("hyponatremiaCalculator"),
    INITIAL_INSULIN_DOSE("initialInsulinDose"),
    INSULIN_BOLUS_DOSE("insulinBolusDose"),
    INSULIN_CORRECTION_DOSE("insulinCorrectionDose"),
    PRADER_STAGING("praderStaging"),
    TANNER_STAGING("tannerStaging"),
    TTKG("ttkgCalculator"),
    TMPGFR("tmpgfrCalculator"),
    URINARY_AG("urinaryagCalculator"),
    CONVERSION("conversionCalculator");

    /**
     * The string id; it is what toString returns and the key under which the constant sits in the
     * lookup map.
     */
    private final String method;

    /**
     * A mapping between the string code and its enum.
     */
    private static final Map<String, CalculationMethod> calculatorMethod = new HashMap<>();

    static {
        // Runs after all constants exist, since enum constants are created before static blocks
        // run; the ids are distinct, so no entry overwrites another.
        for (CalculationMethod method : CalculationMethod.values()) {
            calculatorMethod.put(method.method, method);
        }
    }

    CalculationMethod(String method) {
        this.method = method;
    }

    @Nullable
    public static CalculationMethod fromId(String method) {
        // Returns null for an unknown id, for a case mismatch such as AnionGapCalculator, and for
        // null.
        return calculatorMethod.get(method);
    }

    @Override
    public String toString() {
        return method;
    }

    public boolean isEqual(@Nullable String calculationMethod) {
        return calculationMethod != null && calculationMethod.equals(method);
    }

    public boolean isSame(@Nullable CalculationMethod type) {
        // Compares ids through toString, so two constants match only when their ids are equal;
        // null gives false.
        return type != null && isEqual(type.toString());
    }
}
