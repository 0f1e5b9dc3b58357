/*
 * Tests of CalculatorUtils' result methods, each fed plain inputs and an output JSON built by
 * outputJson. Assertions read either the last output row through last or every row's data through
 * join. They therefore depend on both how many rows each method returns and the order in which it
 * returns them.
 */
package com.galdatro.base.util;

import static org.junit.Assert.assertEquals;

import com.galdatro.base.server.entity.CalculatorOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/**
 * The rules behind the calculator results: bands, branches and mappings, on the output JSON the
 * calculators carry.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorUtilsTest {

    /**
     * Builds output JSON with the given number of labelled rows. The count must cover the rows a
     * method fills, for example 11 for Ferriman-Gallwey: nine sites, a total and an
     * interpretation.
     */
    private static String outputJson(int rows) {
        StringBuilder output = new StringBuilder("{\"method\":\"m\",\"output\":[");
        for (int i = 0; i < rows; i++) {
            output.append(i > 0 ? "," : "").append("{\"label\":\"row").append(i).append("\"}");
        }
        return output.append("]}").toString();
    }

    private static String last(List<CalculatorOutput> output) {
        CalculatorOutput row = output.get(output.size() - 1);
        // Takes the string value when set and otherwise the data field, so one helper can read
        // both band text and numeric scores.
        return row.getStringValue() != null ? row.getStringValue() : row.getData();
    }

    @Test
    public void ferrimanGallweyBandsTheTotal() {
        // The first call totals 4 + 4 = 8 and is banded Normal; the second totals 16 and gets the
        // severe band, spelled as the code spells it.
        assertEquals("Normal", last(CalculatorUtils.ferrimanGallweyScore(0, 0, 0, 0, 0, 0, 0, 4, 4, outputJson(11))));
        assertEquals("Severe Hirsuitism", last(CalculatorUtils.ferrimanGallweyScore(0, 0, 0, 0, 4, 4, 0, 4, 4, outputJson(11))));
    }

    @Test
    public void praderStagingNamesBothEndsOfTheStageScale() {
        assertEquals("Female", last(CalculatorUtils.praderStaging(0, outputJson(1))));
        assertEquals("Male", last(CalculatorUtils.praderStaging(6, outputJson(1))));
    }

    @Test
    public void boneAgeUsesTheSesamoidFormulaAndFlagsYoungBones() {
        // At age 3 with all stages 0, the result holds only two rows, the last saying the bone age
        // is under 2 years.
        List<CalculatorOutput> young = CalculatorUtils.boneAgeCalculator("Female", 3, 0, 0, 0, 0, 0, 0, 0, outputJson(3));
        assertEquals(2, young.size());
        assertEquals("Less than 2 Years", last(young));
        // with the sesamoid, its own formula
        assertEquals("10.3", CalculatorUtils.boneAgeCalculator("Male", 8, 0, 10, 10, 10, 0, 10, 10, outputJson(2)).get(1).getData());
    }

    @Test
    public void masculinisationScoresEachFinding() {
        // The second call passes lower-case "no" and "normal" and still scores 9.0, so option
        // matching ignores case.
        assertEquals("3.0", last(CalculatorUtils.externalMasculinisationScore("Yes", "Yes", "Proximal", "Absent", "Absent", outputJson(1))));
        assertEquals("9.0", last(CalculatorUtils.externalMasculinisationScore("no", "No", "normal", "Labio-Scrotal", "Labio-Scrotal", outputJson(1))));
    }

    @Test
    public void sodiumCorrectionsTakeTheFluidsSodiumInAnyLocale() {
        // Saved so that the finally block can restore it and later tests are not run under the
        // German locale.
        Locale locale = Locale.getDefault();
        // a device whose decimal separator is a comma
        Locale.setDefault(Locale.GERMANY);
        try {
            // deficit per hour 41.7 ml, times 1000, over the sodium change per litre of the fluid
            assertEquals("46333", last(CalculatorUtils.hypernatremiaDehydrationCorrection(10, 160, 1000, "0.9% NaCl", outputJson(1))));
            // Lower-case "nacl" is still recognised as the 0.9% fluid.
            assertEquals("8510", last(CalculatorUtils.hyponatremiaCalculator(10, 120, 1000, "0.9% nacl", outputJson(1))));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Both calls reach a total daily dose of 40, so the sensitivity of 45 and the ratio of 13 are
     * the same and only the split differs. The split is 16/8/8/8 before puberty, and 20/7/7/7
     * after, where a sixth of 40 (6.67) rounds to 7.
     */
    @Test
    public void initialInsulinSplitsTheDailyDoseByAgeAndPuberty() {
        // pre-pubertal, 25 units per day doubled by the delivery: TDD 40
        assertEquals("8.0;45;13;16;8;8;8;", join(CalculatorUtils.initialInsulinDose(8, 25, "Pre Pubertal", "Yes", outputJson(7))));
        // post-pubertal over 8 years: half at breakfast, a sixth at lunch and dinner
        assertEquals("9.0;45;13;20;7;7;7;", join(CalculatorUtils.initialInsulinDose(9, 40, "Post Pubertal", "No", outputJson(7))));
    }

    /**
     * Joins every row's data, each followed by a semicolon, so the expected strings end with one.
     */
    private static String join(List<CalculatorOutput> output) {
        StringBuilder values = new StringBuilder();
        for (CalculatorOutput row : output) {
            values.append(row.getData()).append(';');
        }
        return values.toString();
    }
}
