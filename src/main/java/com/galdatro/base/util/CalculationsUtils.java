/*
 * Holds stateless formulas that each take plain doubles and return one double, with no unit
 * conversion or input checks.
 */
package com.galdatro.base.util;

public class CalculationsUtils {

    public static double bodySurfaceAreaCalculator(double height, double weight) {
        return 0.007184 * Math.pow(height, 0.725) * Math.pow(weight, 0.425);
    }

    public static double anionGapCalculator(double sodium, double chloride, double bicarbonate) {
        // Example: 140 - 104 - 24 gives 12.
        return sodium - chloride - bicarbonate;
    }

    public static double correctedCalciumCalculator(double calcium, double albumin) {
        // Adds 0.8 for each unit albumin falls below 4: calcium 8 with albumin 2.5 gives 8 + 0.8 *
        // 1.5 = 9.2, and albumin above 4 lowers the result.
        return calcium + (0.8 * (4 - albumin));
    }

    public static double correctedSodiumCalculator(double sodium, double glucose) {
        // Adds 1.6 per 100 of glucose above 100: sodium 130 with glucose 600 gives 130 + 1.6 * 5 =
        // 138.
        return sodium + (1.6 * ((glucose - 100) / 100));
    }

    public static double estimatedGFRCalculator(double creatinine, double height) {
        // Height 120 and creatinine 0.6 give 0.413 * 120 / 0.6 = 82.6; a creatinine of zero yields
        // Infinity through double division.
        return (0.413 * height) / creatinine;
    }

    public static double feobCalculator(double urineBicarbonate, double serumBicarbonate, double serumCreatinine, double urineCreatinine) {
        // A zero serum bicarbonate or urine creatinine makes the divisor zero, giving Infinity or
        // NaN rather than an exception.
        return (urineBicarbonate * serumCreatinine * 100) / (serumBicarbonate * urineCreatinine);
    }

    public static double growthHormoneDeficiency(double weight) {
        // Each weight-based method scales weight linearly; a weight of 20 here gives 0.5.
        return 0.025 * weight;
    }

    public static double idiopathicShortStature(double weight) {
        return 0.033 * weight;
    }

    public static double plasmaOsmolalityCalculator(double sodium, double glucose, double urea) {
        // Sodium 140, glucose 90 and urea 14 give 280 + 5 + 5 = 290.
        return 2 * sodium + glucose / 18 + urea / 2.8;
    }

    public static double praderWilliSyndrome(double weight) {
        return 0.020 * weight;
    }

    public static double renalInsufficiency(double weight) {
        return 0.03 * weight;
    }

    public static double tmpgfrCalculator(double plasmaPhosphate, double urinePhosphate, double plasmaCreatinine, double urineCreatinine) {
        // Plasma phosphate 5, urine phosphate 20, plasma creatinine 0.5 and urine creatinine 50
        // give 5 - 0.2 = 4.8.
        return (plasmaPhosphate - (urinePhosphate * plasmaCreatinine / urineCreatinine));
    }

    public static double turnerSyndrome(double weight) {
        return 0.05 * weight;
    }

    public static double urinaryOsmolalityCalculator(double sodium, double potassium, double glucose, double urea) {
        return 2 * sodium + 2 * potassium + glucose / 18 + urea / 2.8;
    }

    public static double urinaryagCalculator(double na, double k, double cl) {
        // Example: 40 + 30 - 50 gives 20.
        return na + k - cl;
    }
}
