/*
 * Turns clinical inputs into display rows for a set of medical calculators. Every calculator
 * method except conversionCalculator computes its values, either inline or through
 * CalculationsUtils, then walks the "output" array of a JSON template passed in by the caller and
 * pairs labelled entries with formatted values in CalculatorOutput objects. Where a calculator has
 * several values, an entry's position in the template decides which value it gets, so the
 * template's order and length must match the method's value list. A malformed template raises
 * JSONException, which is only printed, and the rows built before it are still returned. The two
 * growth interpreters also load LMS reference rows from the app database, turn measurements into
 * z-scores, and return null after showing a dialog when the age is outside their range.
 */
package com.galdatro.base.util;

import android.app.Activity;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.db.DatabaseClient;
import com.galdatro.base.db.entity.CalculatorRefrence;
import com.galdatro.base.server.entity.CalculatorOutput;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorUtils {

    /**
     * Gender texts. boneAgeCalculator compares them with its gender input exactly and
     * case-sensitively. growthInterpreter compares them ignoring case. praderStaging also prints
     * them as its result for the values 0 and 6.
     */
    static private String KMALE = "Male";
    static private String KFEMALE = "Female";
    /**
     * Age-type labels, compared ignoring case with each reference row's age type.
     * infantGrowthInterpreter reads only rows that carry the first label, and growthInterpreter
     * only rows that carry the second.
     */
    static private String KLessThan2Years = "<= 24 Months";
    static private String KMoreThan2Years = "> 2 Years";

    /**
     * Every labelled template entry receives the same anion gap, so the number of entries only
     * controls how many identical rows appear. Entries without a label still add an empty row,
     * which keeps the list the same length as the template array.
     */
    public static List<CalculatorOutput> anionGapCalculator(double serum_sodium, double serum_chloride, double serum_bicarbonate, String anionGapJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double anionGap = CalculationsUtils.anionGapCalculator(serum_sodium, serum_chloride, serum_bicarbonate);

        // Pattern "0" prints a whole number with the default half-even rounding and the device
        // locale's symbols: 12.4 shows as 12 and 12.6 as 13.
        DecimalFormat df = new DecimalFormat("0");

        try {
            JSONObject jsonObject = new JSONObject(anionGapJson);
            // A template without an "output" key is not an error here; the method just returns an
            // empty list.
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                // The loop index is the row position. Methods that look values up by position rely
                // on the same index, which is why template order matters across this class.
                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData(df.format(anionGap));
                    }

                    // Added whether or not the entry had a label, so an unlabelled entry yields a
                    // row with neither title nor data.
                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            // Reached when the template string is not valid JSON, "output" is not an array, or an
            // entry is not an object. The rows built up to that point are still returned below.
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Same template walk as the anion gap. The area is computed once and every labelled entry gets
     * the same text.
     */
    public static List<CalculatorOutput> bodySurfaceAreaCalculator(double height, double weight, String bodySurfaceAreaJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double bodySurfaceArea = CalculationsUtils.bodySurfaceAreaCalculator(height, weight);

        try {
            JSONObject jsonObject = new JSONObject(bodySurfaceAreaJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Rounding and the conversion to text are left to GlobalUtils.roundOff,
                        // unlike most calculators here, which format with a local DecimalFormat.
                        output.setData(GlobalUtils.roundOff(bodySurfaceArea));
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return calculatedList;
    }

    /**
     * Plasma osmolality from sodium, glucose and blood urea, computed once by CalculationsUtils
     * and shown as a whole number on every labelled row.
     */
    public static List<CalculatorOutput> plasmaOsmolalityCalculator(double sodium, double glucose, double bloodUrea, String plasmaOsmolalityJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double plasmaCalculation = CalculationsUtils.plasmaOsmolalityCalculator(sodium, glucose, bloodUrea);

        // Whole-number, half-even formatting with the device locale, as in the anion gap: 289.5
        // shows as 290 and 290.5 as 290.
        DecimalFormat df = new DecimalFormat("0");

        try {
            JSONObject jsonObject = new JSONObject(plasmaOsmolalityJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData(df.format(plasmaCalculation));
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Four urine values go to CalculationsUtils. The single result is rounded up at one decimal
     * place and repeated on every labelled row.
     */
    public static List<CalculatorOutput> urinaryOsmolalityCalculator(double sodium, double potassium, double glucose, double ureaNitrogen, String urinaryOsmolalityJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double urinaryOsmolality = CalculationsUtils.urinaryOsmolalityCalculator(sodium, potassium, glucose, ureaNitrogen);

        // CEILING rounds toward positive infinity at one place: 287.21 shows as 287.3 and -3.21 as
        // -3.2. The "#" digit drops a zero fraction, so 290.0 shows as 290.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(urinaryOsmolalityJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // The empty-string concatenation adds nothing to the text that format
                        // already returns.
                        output.setData(df.format(urinaryOsmolality) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Corrected calcium from serum calcium and albumin, repeated on every labelled row without any
     * rounding.
     */
    public static List<CalculatorOutput> correctedCalciumCalculator(double serumCalcium, double albumin, String correctedCalciumJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double correctedCalcium = CalculationsUtils.correctedCalciumCalculator(serumCalcium, albumin);

        try {
            JSONObject jsonObject = new JSONObject(correctedCalciumJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Printed in Double.toString form, unrounded, so an exact nine reads "9.0"
                        // and other values carry every digit the double holds.
                        output.setData(correctedCalcium + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Corrected sodium from sodium and glucose, rounded up at one decimal and repeated on every
     * labelled row.
     */
    public static List<CalculatorOutput> correctedSodiumCalculator(double sodium, double glucose, String correctedSodiumJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double correctedSodium = CalculationsUtils.correctedSodiumCalculator(sodium, glucose);

        // Rounds up like urinary osmolality: 137.42 becomes 137.5, and 140.0 prints as 140.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(correctedSodiumJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData(df.format(correctedSodium) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Estimated GFR from creatinine and height, shown as a whole number rounded up on every
     * labelled row.
     */
    public static List<CalculatorOutput> estimatedGFRCalculator(double creatinine, double height, String estimatedGFRJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double estimatedGFR = CalculationsUtils.estimatedGFRCalculator(creatinine, height);

        // Pattern "#" with CEILING rounds any fraction up: 87.1 shows as 88 and 87.0 as 87.
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(estimatedGFRJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((df.format(estimatedGFR)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Fractional excretion of bicarbonate from four urine and serum values, computed by
     * CalculationsUtils.
     */
    public static List<CalculatorOutput> feobCalculator(double urineBicarbonate, double serumBicarbonate, double serumCreatinine, double urineCreatinine, String feobJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double fractionalExcretionOfBicarbonate = CalculationsUtils.feobCalculator(urineBicarbonate, serumBicarbonate, serumCreatinine, urineCreatinine);

        try {
            JSONObject jsonObject = new JSONObject(feobJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Shown unrounded in Double.toString form, with the same text on every
                        // labelled row.
                        output.setData((fractionalExcretionOfBicarbonate) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Produces five dose rows, in this order: growth hormone deficiency, Turner syndrome,
     * idiopathic short stature, renal insufficiency and Prader-Willi syndrome. The template
     * entries must follow this order, because each entry takes the value at its own position.
     */
    public static List<CalculatorOutput> ghDoseIndicationCalculator(double weightInKg, String ghDoseJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        List<Double> calculatedData = new ArrayList<>();

        // Numbers formatted here and read back with parseDouble take "." in any device locale.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.CEILING);

        double growthHormoneDeficiency = CalculationsUtils.growthHormoneDeficiency(weightInKg);
        double turnerSyndrome = CalculationsUtils.turnerSyndrome(weightInKg);
        // Formatting and parsing back rounds this dose up to one decimal, so 1.23 becomes 1.3. The
        // other four doses keep full precision and print in Double.toString form.
        double idiopathicShortStature = Double.parseDouble(df.format(CalculationsUtils.idiopathicShortStature(weightInKg)));
        double renalInsufficiency = CalculationsUtils.renalInsufficiency(weightInKg);
        double praderWilliSyndrome = CalculationsUtils.praderWilliSyndrome(weightInKg);

        calculatedData.add(growthHormoneDeficiency);
        calculatedData.add(turnerSyndrome);
        calculatedData.add(idiopathicShortStature);
        calculatedData.add(renalInsufficiency);
        calculatedData.add(praderWilliSyndrome);

        try {
            JSONObject jsonObject = new JSONObject(ghDoseJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Only five values exist. A sixth labelled entry throws
                        // IndexOutOfBoundsException, which the JSONException handler below does
                        // not catch.
                        output.setData((calculatedData.get(i)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Glucose infusion rate computed inline instead of through CalculationsUtils, and repeated on
     * every labelled row.
     */
    public static List<CalculatorOutput> glucoseInfusionRateCalculator(double weightInKg, double dextroseRate, String infusionRateJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Dextrose rate times 144, divided by weight: a rate of 5 and a weight of 10 give 720 / 10
        // = 72.0, shown as "72". A zero weight gives Infinity, which DecimalFormat prints as the
        // infinity sign rather than throwing.
        double glucoseInfusionRate = (dextroseRate * 144) / weightInKg;

        // Rounded up at one decimal, so 7.21 shows as 7.3.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(infusionRateJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((df.format(glucoseInfusionRate)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Computes three values for the insulin bolus: the correction factor, the carbohydrate factor
     * and the total bolus. Each value is placed on the template row at the same position.
     */
    public static List<CalculatorOutput> insulinBolusDose(double tdd, double bloodGlucose, double carbohydrateValue, String insulinBolusJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        List<Double> calculatedData = new ArrayList<>();

        // Dividing 1800 and 500 by the total daily dose gives the two factors: a tdd of 30 gives
        // 60 and about 16.67. A zero tdd makes both factors Infinity, so both parts of the bolus,
        // and the total, come out as 0.
        double correctionDose = 1800 / tdd;
        double carbohydrateFactor = 500 / tdd;

        double tempCorrection = 0;
        double tempCarb = 0;

        // Glucose above 150 adds units and glucose below 150 subtracts them. With a factor of 60,
        // glucose 210 adds 1 unit and glucose 90 removes 1.
        tempCorrection = ((bloodGlucose - 150) / correctionDose);
        // 50 g of carbohydrate over a factor of 16.67 gives 3 units, so the total bolus for
        // glucose 210 is 4.
        tempCarb = carbohydrateValue / carbohydrateFactor;
        double totalBolus = tempCorrection + tempCarb;

        // This list order fixes the required template order: correction factor, carbohydrate
        // factor, then total bolus.
        calculatedData.add(correctionDose);
        calculatedData.add(carbohydrateFactor);
        calculatedData.add(totalBolus);

        // All three rows print as whole numbers rounded up: a factor of 16.67 shows as 17 and a
        // total of 3.2 as 4.
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(insulinBolusJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData(df.format((calculatedData.get(i))) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Produces two rows: the correction factor and the net correction dose after the insulin
     * already given is subtracted.
     */
    public static List<CalculatorOutput> insulinCorrectionDose(double totalDailyDose, double bloodGlucose, double recentInsulinDose, double insulinSensitivity, String insulinCorrectionJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        List<Double> calculatedData = new ArrayList<>();

        // Same 1800 rule as insulinBolusDose: a total daily dose of 36 gives a factor of 50.
        double correctionDose = 1800 / totalDailyDose;

        double tempCorrection = 0;
        double tempRecentInsulin = 0;

        tempCorrection = ((bloodGlucose - 150) / correctionDose);
        // The recent dose counts for less as sensitivity rises: a dose of 2 with sensitivity 1
        // keeps 2 × (1 − 0.3) = 1.4 units.
        tempRecentInsulin = (recentInsulinDose) * (1.0 - (insulinSensitivity * 0.3));
        // With glucose 250 the correction is (250 − 150) / 50 = 2, so the net dose is 2 − 1.4 =
        // 0.6. Low glucose or a large recent dose makes it negative.
        double totalInsulin = tempCorrection - tempRecentInsulin;

        calculatedData.add(correctionDose);
        calculatedData.add(totalInsulin);

        try {
            JSONObject jsonObject = new JSONObject(insulinCorrectionJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Math.round rounds half up and returns a long: 0.6 shows as 1, 2.5 as 3
                        // and -2.5 as -2. Only two values exist, so a third labelled entry throws
                        // IndexOutOfBoundsException.
                        output.setData("" + Math.round(calculatedData.get(i)));
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Transtubular potassium gradient computed inline and repeated on every labelled row.
     */
    public static List<CalculatorOutput> ttkg(double urinePotassium, double plasmaPotassium, double plasmaOsmolality, double urineOsmolality, String ttkgJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Example: urine potassium 40, plasma osmolality 290, plasma potassium 4 and urine
        // osmolality 580 give 11600 / 2320 = 5.0, shown as "5". A zero in the divisor gives
        // Infinity or NaN, with no exception.
        double transtubularPotassiumGradient = (urinePotassium * plasmaOsmolality) / (plasmaPotassium * urineOsmolality);

        // Rounded up at one decimal: 5.01 shows as 5.1.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(ttkgJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((df.format(transtubularPotassiumGradient)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Phosphate reabsorption result from four plasma and urine values, computed by
     * CalculationsUtils and repeated on every labelled row.
     */
    public static List<CalculatorOutput> tmpgfrCalculator(double plasmaPhosphate, double urinePhosphate, double plasmaCreatinine, double urineCreatinine, String tmpgfrJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double tmpGfr = CalculationsUtils.tmpgfrCalculator(plasmaPhosphate, urinePhosphate, plasmaCreatinine, urineCreatinine);

        // No rounding mode is set, so this rounds to the nearest tenth with ties to even: 0.94
        // shows as 0.9 and 0.96 as 1.
        DecimalFormat df = new DecimalFormat("#.#");

        try {
            JSONObject jsonObject = new JSONObject(tmpgfrJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((df.format(tmpGfr)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Urinary anion gap from urine sodium, potassium and chloride, repeated on every labelled row.
     */
    public static List<CalculatorOutput> urinaryagCalculator(double urineNA, double urineK, double urineCL, String urinaryAnionGapJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double urinaryAnionGap = CalculationsUtils.urinaryagCalculator(urineNA, urineK, urineCL);

        // Nearest tenth with ties to even. A negative gap keeps its sign, so -12.34 shows as
        // -12.3.
        DecimalFormat df = new DecimalFormat("#.#");

        try {
            JSONObject jsonObject = new JSONObject(urinaryAnionGapJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((df.format(urinaryAnionGap)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Builds at most three rows: chronological age, estimated bone age, and a ±5% range around it.
     * Unlike the other calculators, an entry that has no label, or that comes after the third,
     * adds no row at all.
     */
    public static List<CalculatorOutput> boneAgeCalculator(String gender, float age, float paperHeight, float radius, float ulna, float carpal, float mcf345, float pp135, float ss, String boneAgeJson) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        float boneAgeValue = 0;
        // A positive ss selects the five-term formula with an intercept of 1.089. Otherwise ss is
        // ignored, and four terms with an intercept of 0.55 are used.
        if (ss > 0) {
            float radius_float = 0.116F * radius;
            float ulna_float = 0.222F * ulna;
            float carpal_float = 0.193F * carpal;
            float pp135_float = 0.232F * pp135;
            boneAgeValue = radius_float + 1.089F + ulna_float + carpal_float + pp135_float + 0.15F * ss;
        } else {
            float radius_float = 0.156F * radius;
            float ulna_float = 0.228F * ulna;
            float carpal_float = 0.275F * carpal;
            // Example for the second formula: radius, ulna, carpal and pp135 all 5 give 0.78 +
            // 0.55 + 1.14 + 1.375 + 1.505 = 5.35.
            boneAgeValue = radius_float + 0.55F + ulna_float + carpal_float + 0.301F * pp135;
        }

        // The range spans 5% on either side of the estimate: 5.35 gives about 5.08 to 5.62 before
        // GlobalUtils.roundOff.
        float upperBound = 1.05F * boneAgeValue;
        float lowerBound = 0.95F * boneAgeValue;

        // The bone age is shown to at most one decimal, rounded up: 5.35 shows as 5.4.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);

        try {
            JSONObject jsonObject = new JSONObject(boneAgeJson);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        // The branches are chosen by row position, so the template must list age,
                        // then bone age, then range.
                        if (i == 0) {
                            CalculatorOutput output = new CalculatorOutput();
                            output.setTitle(object.getString("label"));
                            // The age prints in float string form, so 7.5 reads "7.5" and 7 reads
                            // "7.0".
                            output.setData(age + "");

                            calculatedList.add(output);
                        } else if (i == 1) {
                            CalculatorOutput output = new CalculatorOutput();
                            output.setTitle(object.getString("label"));
                            // An estimate of 2 or less is shown as a fixed text instead of a
                            // number.
                            if (boneAgeValue <= 2) {
                                output.setData("Less than 2 Years");
                            } else if (boneAgeValue == 14.692699F && gender.equals(KFEMALE)) {
                                output.setData("15 Years or More");
                            } else if (boneAgeValue == 15.6057F && gender.equals(KMALE)) {
                                output.setData("16.5 Years or More");
                            } else {
                                output.setData((df.format(boneAgeValue) + ""));
                            }

                            calculatedList.add(output);
                        } else if (i == 2) {
                            // The range row appears only when the bone-age row showed a number,
                            // since this condition is the negation of the fixed-text cases above.
                            // In the other cases the list has two rows.
                            if (boneAgeValue > 2 && !(boneAgeValue == 14.692699F && gender.equals(KFEMALE)) && !(boneAgeValue == 15.6057F && gender.equals(KMALE))) {
                                CalculatorOutput output = new CalculatorOutput();
                                output.setTitle(object.getString("label"));
                                // The range goes into the string value, not the data field used by
                                // every other row.
                                output.setStringValue((GlobalUtils.roundOff(lowerBound) + " - " + GlobalUtils.roundOff(upperBound)));
                                calculatedList.add(output);
                            }
                        }
                    }


                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Sums points for five examination findings into one score, which is repeated on every
     * labelled row. Each text input is compared ignoring case.
     */
    public static List<CalculatorOutput> externalMasculinisationScore(String labialFusion, String clitoromegaly, String urethralopening, String leftGonad, String rightGonad, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double score = 0;
        // No labial fusion scores 3 and fusion scores 0, the reverse of clitoromegaly below.
        if (labialFusion.equalsIgnoreCase("Yes")) {
            score += 0.0;
        } else {
            score += 3.0;
        }

        if (clitoromegaly.equalsIgnoreCase("Yes")) {
            score += 3.0;
        } else {
            score += 0.0;
        }

        // The opening and each gonad add nothing for a text outside their lists, so an unknown
        // pick scores the same as the lowest option.
        if (urethralopening.equalsIgnoreCase("Proximal")) {
            score += 0.0;
        } else if (urethralopening.equalsIgnoreCase("Middle")) {
            score += 1.0;
        } else if (urethralopening.equalsIgnoreCase("Distal")) {
            score += 2.0;
        } else if (urethralopening.equalsIgnoreCase("Normal")) {
            score += 3.0;
        }

        // Example: no fusion (3), clitoromegaly (3), distal opening (2), inguinal left gonad (1)
        // and abdominal right gonad (0.5) give 9.5. The maximum is 3 + 3 + 3 + 1.5 + 1.5 = 12.
        if (leftGonad.equalsIgnoreCase("Absent")) {
            score += 0.0;
        } else if (leftGonad.equalsIgnoreCase("Abdominal")) {
            score += 0.5;
        } else if (leftGonad.equalsIgnoreCase("Inguinal")) {
            score += 1.0;
        } else if (leftGonad.equalsIgnoreCase("Labio-Scrotal")) {
            score += 1.5;
        }

        if (rightGonad.equalsIgnoreCase("Absent")) {
            score += 0.0;
        } else if (rightGonad.equalsIgnoreCase("Abdominal")) {
            score += 0.5;
        } else if (rightGonad.equalsIgnoreCase("Inguinal")) {
            score += 1.0;
        } else if (rightGonad.equalsIgnoreCase("Labio-Scrotal")) {
            score += 1.5;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // The score prints in Double.toString form, so a total of 12 reads "12.0".
                        output.setData((score) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Computes one hourly fluid figure for hypernatremic dehydration from weight, serum sodium,
     * the 24-hour deficit and the chosen fluid. The result is repeated on every labelled row.
     */
    public static List<CalculatorOutput> hypernatremiaDehydrationCorrection(double weight, double serumNA, double deficit, String fluidType, String json) {

        double tbwfactor;
        double fluidSodium;
        double lactatedRingers = 77;
        double normalSaline = 154;
        double fluidrate = 0;

        // Only the text "0.9% NaCl", compared ignoring case, selects 154. Every other fluid type
        // uses 77.
        if (fluidType.equalsIgnoreCase("0.9% NaCl")) {
            fluidSodium = normalSaline;
        } else {
            fluidSodium = lactatedRingers;
        }
        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Numbers formatted here and read back with parseDouble take "." in any device locale.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        DecimalFormat na = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        // Has no Locale.US symbols and no rounding mode, so the final figure is a whole number
        // with half-even rounding, printed with the device locale's symbols.
        DecimalFormat fluid = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.CEILING);

        // Deficit per hour over 24 hours, rounded up to one decimal: a deficit of 1000 gives
        // 41.67, stored as 41.7.
        fluidrate = Double.parseDouble(df.format(deficit / 24));
        // Serum sodium minus fluid sodium, divided by 1 + 0.6 × weight, rounded to the nearest
        // tenth. Weight 10 and sodium 170 with 0.9% saline give 16 / 7 = 2.29, stored as 2.3.
        tbwfactor = Double.parseDouble(na.format((serumNA - fluidSodium) / (1 + (0.6 * weight))));
        try {

            // Example: 41.7 × 1000 / 2.3 ≈ 18130. A factor that rounds to 0, as when the serum
            // sodium equals the fluid's, gives Infinity, because double division throws no
            // exception.
            double fluidadministration = (fluidrate * 1000) / tbwfactor;

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Every labelled entry gets the same figure.
                        output.setData((fluid.format(fluidadministration)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return calculatedList;
    }

    /**
     * Same steps as hypernatremiaDehydrationCorrection, but it chooses between 154 and 513 and
     * subtracts the serum sodium from the fluid's sodium.
     */
    public static List<CalculatorOutput> hyponatremiaCalculator(double weight, double serumNA, double deficit, String fluidType, String json) {

        double tbwfactor;
        double fluidSodium = 1;
        double hypertonicNaCl = 513;
        double normalSaline = 154;
        double fluidrate = 0;

        // "0.9% NaCl", compared ignoring case, selects 154. Any other type uses 513, so the
        // starting value of 1 is always overwritten.
        if (fluidType.equalsIgnoreCase("0.9% NaCl")) {
            fluidSodium = normalSaline;
        } else {
            fluidSodium = hypertonicNaCl;
        }
        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Numbers formatted here and read back with parseDouble take "." in any device locale.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        DecimalFormat na = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        DecimalFormat fluid = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.CEILING);
        // Rounded up at one decimal: a deficit of 240 gives exactly 10, stored as 10.0.
        fluidrate = Double.parseDouble(df.format(deficit / 24));
        // Weight 10 and sodium 120 with the 513 fluid give 393 / 7 = 56.14, stored as 56.1. A
        // serum sodium above the fluid's makes this factor negative.
        tbwfactor = Double.parseDouble(na.format((fluidSodium - serumNA) / (1 + (0.6 * weight))));
        try {

            // Example: 10 × 1000 / 56.1 ≈ 178.3, shown as "178" by the whole-number format.
            double fluidadministration = (fluidrate * 1000) / tbwfactor;

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((fluid.format(fluidadministration)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return calculatedList;
    }

    /**
     * Produces seven rows from age, total daily dose, pubertal stage and dose-delivery answer:
     * age, insulin sensitivity, carbohydrate dose and four meal shares of the adjusted daily dose.
     */
    public static List<CalculatorOutput> initialInsulinDose(double age, double tdd, String pubertalStage, String doseDelivery, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        double insulinSensitivity;
        double carbohydrateDose;
        double adjustedTdd;
        double factor;
        // "Yes" doubles the adjusted dose; any other answer leaves it unchanged.
        if (doseDelivery.equalsIgnoreCase("Yes")) {
            factor = 2;
        } else {
            factor = 1;
        }
        // Stage texts are compared ignoring case. An unmatched stage leaves the adjusted dose at
        // 0, which makes both factors below Infinity and every meal share 0.
        if (pubertalStage.equalsIgnoreCase("Pre Pubertal")) {
            adjustedTdd = tdd * 0.8 * factor;
        } else if (pubertalStage.equalsIgnoreCase("Pubertal")) {
            adjustedTdd = tdd * 1.2 * factor;
        } else if (pubertalStage.equalsIgnoreCase("Post Pubertal")) {
            adjustedTdd = tdd * factor;
        } else {
            adjustedTdd = 0;
        }

        // Example: tdd 30, stage "Pubertal" and a delivery answer other than "Yes" give 30 × 1.2 =
        // 36, a sensitivity of 1800 / 36 = 50 and a carbohydrate dose of 500 / 36 ≈ 13.89.
        insulinSensitivity = 1800 / adjustedTdd;

        carbohydrateDose = 500 / adjustedTdd;
        double breakfast;
        double lunch;
        double dinner;
        double evening;
        // Ages 8 and under split the dose 40/20/20 and give the remainder to the evening. Older
        // children get 50/16.7/16.7, so for 36 the evening share is 36 − 18 − 6.012 − 6.012 =
        // 5.976.
        if (age <= 8) {
            breakfast = 0.4 * adjustedTdd;
        } else {
            breakfast = 0.5 * adjustedTdd;
        }
        if (age <= 8) {
            lunch = 0.2 * adjustedTdd;
            dinner = 0.2 * adjustedTdd;
            evening = adjustedTdd - breakfast - lunch - dinner;
        } else {
            lunch = 0.167 * adjustedTdd;
            dinner = 0.167 * adjustedTdd;
            evening = adjustedTdd - breakfast - lunch - dinner;
        }

        List<String> calculatedData = new ArrayList<>();

        // After GlobalUtils.greaterThanPointFiveRoundOff, this pattern prints a whole number with
        // half-even rounding in the device locale.
        DecimalFormat df = new DecimalFormat("#");

        // The age is stored unformatted, so 10 reads "10.0". Seven values exist, so an eighth
        // labelled entry throws IndexOutOfBoundsException.
        calculatedData.add(age + "");

        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(insulinSensitivity)));
        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(carbohydrateDose)));
        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(breakfast)));
        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(lunch)));
        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(dinner)));
        calculatedData.add(df.format(GlobalUtils.greaterThanPointFiveRoundOff(evening)));

        try {

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((calculatedData.get(i)) + "");
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Turns a stage number into one text and repeats it on every labelled row.
     */
    public static List<CalculatorOutput> praderStaging(int value, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // 0 prints KFEMALE, 6 prints KMALE, and any other value prints "Stage n":
                        // 3 gives "Stage 3", and negative or larger numbers are shown as given.
                        if (value == 0) {
                            output.setData(KFEMALE);
                        } else if (value == 6) {
                            output.setData(KMALE);
                        } else {
                            output.setData("Stage " + value);
                        }

                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Echoes the inputs back as three rows: gender, breast stage and pubic hair stage.
     */
    public static List<CalculatorOutput> tannerStaging(String gender, int breastStages, int pubicHairStages, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // The branch is chosen by position. A labelled entry after the third gets
                        // its title and no data. The gender text is shown exactly as passed in.
                        if (i == 0) {
                            output.setData(gender);
                        } else if (i == 1) {
                            output.setData("Stage " + breastStages);
                        } else if (i == 2) {
                            output.setData("Stage " + pubicHairStages);
                        }
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return calculatedList;
    }

    /**
     * Builds a five-row initial DKA plan from weight, lab values and chosen option texts:
     * confirmation status, first-hour bolus, ongoing fluid rate, insulin start and monitoring
     * advice. Every value is text.
     */
    public static List<CalculatorOutput> initialDKAManagement(double age, double weight, double capillaryglucose, String ketoneLevel, double ph, double bicarbonate, String serumpotassium, double deficit, String recentkalemia, int modifiedGcs, String renalFailure, double fluidgiven, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        DecimalFormat df = new DecimalFormat("#.#");
        List<String> calculatedData = new ArrayList<>();
        String ketoneLabel = "";
        String fluidInitial = "";
        String fluidRate = "";
        String insulin = "";
        String potassium = "";
        String initialPotassium = "";
        String fluidInitial1 = "";
        String fluidInitial2 = "";
        String fourTo48h = "";
        // The bolus is 10 per kg and the deficit fluid is weight × deficit × 10, so weight 20 with
        // a deficit of 5 gives 200 and 1000.
        double bolus = 10 * weight;
        double deficitFluid = (weight * deficit * 10);
        double correctionTime;
        // Any one of GCS 14 or below, renal failure "Yes", pH 6.9 or below, or bicarbonate under
        // 10 stretches the correction to 72 hours. Otherwise it takes 48.
        if (modifiedGcs <= 14 || renalFailure.equalsIgnoreCase("Yes") || ph <= 6.9 || bicarbonate < 10) {
            correctionTime = 72;
        } else {
            correctionTime = 48;
        }
        // Fluid already given is spread over the same hours and subtracted from the hourly rate in
        // the plan text.
        double perhourDeficitFluid = fluidgiven / correctionTime;

        double maintainenceFluidrate;
        // Hourly maintenance in bands: 4 per kg up to 10 kg, then 40 plus 2 per kg up to 20 kg,
        // then 60 plus 1 per kg, capped at 100. Weight 15 gives 50, and weight 70 reaches the cap.
        if (weight <= 10) {
            maintainenceFluidrate = 4 * weight;
        } else if (weight > 10 && weight <= 20) {
            maintainenceFluidrate = 40 + 2 * (weight - 10);
        } else {
            maintainenceFluidrate = 60 + (weight - 20);
        }
        maintainenceFluidrate = Math.min(maintainenceFluidrate, 100);
        // Weight 20, deficit 5 and 48 hours give 60 × 48 + 1000 = 3880 in total, or 80.83 per
        // hour. Fluid given of 200 takes 4.17 off, leaving 76.67 before GlobalUtils.roundOff.
        double maintainencePlusdeficit = (maintainenceFluidrate * correctionTime) + deficitFluid;
        double fluidRatePerhours = (maintainencePlusdeficit / correctionTime);
        double maxInsulindose = 0;
        // The infusion is 0.05 per kg at age 1 or under and 0.1 per kg above. Weight 20 at age 5
        // gives 2, printed as "2" by the "#.#" format.
        if (age <= 1) {
            maxInsulindose = 0.05;
        } else {
            maxInsulindose = 0.1;
        }
        double insulin_infusion = maxInsulindose * weight;
        // Potassium added to the initial bolus
        if (serumpotassium.equalsIgnoreCase("< 3.5") || recentkalemia.equalsIgnoreCase("Hypokalemia")) {
            // The potassium pick is matched against the screen's option texts, case ignored. Any
            // other pick leaves the text empty.
            initialPotassium = "Add 5 ml of 10% KCL in 500 ml of IVF.";
        } else {
            initialPotassium = "";
        }
        // Potassium added to the maintenance fluid
        if (serumpotassium.equalsIgnoreCase("> 5.5") || recentkalemia.equalsIgnoreCase("Hyperkalemia")) {
            // Reached for "> 5.5" or a recent "Hyperkalemia". The next branch covers "< 3.5", "3.5
            // - 5.5" or a recent "Normal". Any other combination leaves the maintenance potassium
            // text empty.
            potassium = "Add 10 ml of 10% KCL in 500 ml of IVF only after child passes urine.";
        } else if (serumpotassium.equalsIgnoreCase("< 3.5") || recentkalemia.equalsIgnoreCase("Hyperkalemia") || serumpotassium.equalsIgnoreCase("3.5 - 5.5") || recentkalemia.equalsIgnoreCase("Normal")) {
            potassium = "Add 10 ml of 10% KCL in 500 ml of IVF.";
        }
        // DKA is confirmed only when glucose is above 200, the ketone reading is "Positive" (case
        // ignored) and pH is 7.3 or less. Otherwise the four plan rows read "N/A".
        if (capillaryglucose > 200 && ketoneLevel.equalsIgnoreCase("Positive") && ph <= 7.3) {
            fluidInitial1 = "0.9% normal saline";
            // The bolus is a double, so weight 20 prints as "200.0 ml".
            fluidInitial2 = bolus + " ml over 1 hour intravenously.";
            fluidInitial = fluidInitial1 + " " + fluidInitial2 + initialPotassium;
            // Insulin is held back under the same potassium test that adds potassium to the bolus.
            if (serumpotassium.equalsIgnoreCase("< 3.5") || recentkalemia.equalsIgnoreCase("Hypokalemia")) {
                insulin = "Don't start insulin before correction of hypokalemia";
            } else {
                insulin = "Start Insulin Infusion (1 unit/ml) at the rate of " + df.format(insulin_infusion) + " ml/hour";
            }
            ketoneLabel = "DKA confirmed, follow protocol";
            fourTo48h = GlobalKeys.DKA_SUGGESTED_MONITORING;
            fluidRate = "0.9% normal saline at the rate of " + GlobalUtils.roundOff(fluidRatePerhours - perhourDeficitFluid) + " ml/hr. " + potassium;
        } else {
            ketoneLabel = "DKA Unlikely, Manage hyperglycemia at an outpatient basis";
            fluidInitial = "N/A";
            fluidRate = "N/A";
            insulin = "N/A";
            fourTo48h = "N/A";
        }
        // Five values in the required template order: status, initial fluid, fluid rate, insulin
        // and monitoring. A sixth labelled entry throws IndexOutOfBoundsException.
        calculatedData.add(ketoneLabel);
        calculatedData.add(fluidInitial);
        calculatedData.add(fluidRate);
        calculatedData.add(insulin);
        calculatedData.add(fourTo48h);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData((calculatedData.get(i)));
                    }

                    calculatedList.add(output);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return calculatedList;
    }

    /**
     * Reviews DKA treatment by comparing current readings with initial ones, and merges the
     * findings into one advice text repeated on every labelled row.
     */
    public static List<CalculatorOutput> monitoringDKA(double timeOfInfusion, double weight, double initialGlucose, double initialSodium, double initialGcs, double currentGcs, double currentGlucose, double currentSodium, String serumpotassium, double urineOutput, double ph, double ketoneLevel, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        String glucoseCorrection = "";
        String serumSodiumCorrection = "";
        String urineOutputLabel = "";
        String potassiumCorrection = "";
        String sodiumAlert = "";
        String manageMonitoring;

        double currentCorrectedSodium;
        double previousCorrectedSodium;

        // Corrected sodium adds 0.02 for each unit of glucose above 100. It is set to 0 only when
        // glucose and sodium are both 0 or below; if only one of them is, the formula is still
        // used.
        if (currentGlucose <= 0 && currentSodium <= 0) {
            currentCorrectedSodium = 0;
        } else {
            currentCorrectedSodium = currentSodium + (0.02 * (currentGlucose - 100));
        }
        if (initialGlucose <= 0 && initialSodium <= 0) {
            previousCorrectedSodium = 0;
        } else {
            previousCorrectedSodium = initialSodium + (0.02 * (initialGlucose - 100));
        }

        // Example: current sodium 140 with glucose 300 gives 144, initial sodium 138 with glucose
        // 500 gives 146, so the slope is −2.
        double sodiumSlope = currentCorrectedSodium - previousCorrectedSodium;

        if (timeOfInfusion < 4) {
            serumSodiumCorrection = "";
        } else if (timeOfInfusion >= 4 && timeOfInfusion < 8) {
            serumSodiumCorrection = "";
        } else if (timeOfInfusion == 8) {
            serumSodiumCorrection = "";
        } else {
            serumSodiumCorrection = "";
        }

        // Glucose bands choose the fluid: 200 or less switches to 10% dextrose saline, 201 up to
        // 300 to 5%, and 300 or more keeps normal saline.
        if (currentGlucose <= 200) {
            glucoseCorrection = "Change intravenous fluid to 10% DNS.";
        } else if (currentGlucose >= 201 && currentGlucose < 300) {
            glucoseCorrection = "Change intravenous fluid to 5% DNS.";
        } else {
            glucoseCorrection = "Continue 0.9 normal saline.";
        }

        // A fall in GCS replaces the sodium text with the cerebral edema plan. Mannitol is 5 per
        // kg capped at 200, printed as a double, so weight 30 gives "150.0".
        if (currentGcs < initialGcs) {
            serumSodiumCorrection = "Likely cerebral edema, mannitol " + Math.min(200, 5 * weight) + " ml  intravenous stat, reduce fluid rate to 66%, cranial imaging only after stabilisation.";
        }

        // Urine output at least equal to the weight figure counts as adequate: weight 20 needs 20
        // or more.
        if (urineOutput >= weight) {
            urineOutputLabel = "";
        } else {
            urineOutputLabel = "Inadequate urine output, check hydration, blocked urinary catheter and renal failure.";
        }

        // The follow-up's first hours collect no potassium: a null value matches no band.
        if ("< 3.5".equalsIgnoreCase(serumpotassium)) {
            potassiumCorrection = "Hypokalemia present, stop or decrease insulin infusion, correct hypokalemia.";
        } else if ("3.5 - 5.5".equalsIgnoreCase(serumpotassium)) {
            potassiumCorrection = "Continue 40 mmol/L pottasium in the fluid.";
        } else if ("> 5.5".equalsIgnoreCase(serumpotassium)) {
            potassiumCorrection = "Hyperkalemia present, perform ECG and go to protocol for management of hyperkalemia, need immediate attention.";
        }

        // The alert is raised only when both current readings were entered, the current GCS is
        // above the initial one, and corrected sodium still fell.
        if (currentGcs > initialGcs && !(currentGlucose <= 0) && !(currentSodium <= 0) && sodiumSlope < 0) {
            sodiumAlert = "Fall in corrected Na, watch for Cerebral Edema.";
        } else {
            sodiumAlert = "";
        }

        // Both doses depend only on weight: 2 × weight × 0.5 equals the weight, so weight 30 gives
        // 30 units of long-acting insulin and 10 units of short-acting.
        double longActingInsulin = 2 * weight * 0.5;
        double shortActinginsulin = longActingInsulin / 3;
        DecimalFormat df = new DecimalFormat("#");
        // Resolution needs pH 7.3 or more and ketones under 1. The transition text then replaces
        // all the other advice.
        if (ph >= 7.3 && ketoneLevel < 1) {
            manageMonitoring = "Ketoacidosis resolved, consider subcutaneous insulin if ready to eat. Long acting " + df.format(longActingInsulin) + " units once daily and short acting  " + Math.round(shortActinginsulin) + " units  before each meal.";
        } else {
            // The parts are joined with single spaces, so empty parts leave runs of spaces in the
            // text.
            manageMonitoring = glucoseCorrection + " " + serumSodiumCorrection + " " + urineOutputLabel + " " + potassiumCorrection + " " + sodiumAlert + " Not fit for transition continue with same management.";
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        // Every labelled entry carries the whole advice text.
                        output.setData(manageMonitoring);
                    }

                    calculatedList.add(output);
                }
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        return calculatedList;
    }

    public static List<CalculatorOutput> ferrimanGallweyScore(int upperLip, int chin, int chest, int upperback, int lowerback, int upperabdomen, int lowerabdomen, int upperarm, int thigh, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // The nine site scores are summed: 8 or less is normal, 9 to 15 mild, above 15 severe. All
        // ones give 9, which is mild.
        int totalScore = upperLip + chin + chest + upperback + lowerback + upperabdomen + lowerabdomen + upperarm + thigh;

        String interpretation;
        if (totalScore <= 8) {
            interpretation = "Normal";
        } else if (totalScore > 8 && totalScore <= 15) {
            interpretation = "Mild Hirsuitism";
        } else if (totalScore > 15) {
            interpretation = "Severe Hirsuitism";
        } else {
            interpretation = "";
        }

        List<String> calculatedData = new ArrayList<>();

        // Eleven rows: the nine site scores in parameter order, then the total, then the
        // interpretation. A twelfth labelled entry throws IndexOutOfBoundsException.
        calculatedData.add(upperLip + "");
        calculatedData.add(chin + "");
        calculatedData.add(chest + "");
        calculatedData.add(upperback + "");
        calculatedData.add(lowerback + "");
        calculatedData.add(upperabdomen + "");
        calculatedData.add(lowerabdomen + "");
        calculatedData.add(upperarm + "");
        calculatedData.add(thigh + "");
        calculatedData.add(totalScore + "");
        calculatedData.add(interpretation);

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("output")) {

                JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                for (int i = 0; i < jsonOutputArray.length(); i++) {

                    CalculatorOutput output = new CalculatorOutput();

                    JSONObject object = jsonOutputArray.getJSONObject(i);

                    if (object.has("label")) {
                        output.setTitle(object.getString("label"));
                        output.setData(calculatedData.get(i));
                    }

                    calculatedList.add(output);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return calculatedList;
    }

    public static List<CalculatorOutput> growthInterpreter(Activity activity, String gender, double age, double height, double muscularWeight, double motherHeight, double fatherHeight, double boneAge, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Under 2 shows a dialog and returns null instead of a list, so callers must check for
        // null before using the result.
        if (age < 2) {
            AppDialogUtils.showMessageInfoWithOkButtonDialog("This calculator is used to interpret growth for child more than 2 Years of age i.e. Date of Birth should not be in last 24 Months.", null);
            return null;
        } else {

            double targetHeightValue = 0;

            // Target height is the parents' mean height moved 6.5 up or down: heights of 175 and
            // 160 give 174 for KMALE and 161 for any other gender.
            double parentsTotalHeight = fatherHeight + motherHeight;
            if (gender.equalsIgnoreCase(KMALE)) {
                targetHeightValue = (parentsTotalHeight + 13) / 2;
            } else {
                targetHeightValue = (parentsTotalHeight - 13) / 2;
            }

            // The rounded age becomes a lookup key. String.valueOf of a finite double always
            // contains a ".", so "7.0" becomes the key "7" and "7.5" stays "7.5".
            double roundData = GlobalUtils.growthRoundOff(age);
            String roundedAgeText = String.valueOf(roundData);

            String[] parts = roundedAgeText.split("\\.");
            boolean integerData = false;
            int intValue = 0;

            if (parts[1].equalsIgnoreCase("0")) {
                intValue = (int) roundData;
                integerData = true;
            } else {
                intValue = 0;
                integerData = false;
            }

            // Bone age
            double boneAgeRoundData = GlobalUtils.growthRoundOff(boneAge);
            // The bone age becomes a key in the same way. It later selects the Height row used to
            // score the current height against the bone age.
            String roundedBoneAgeText = String.valueOf(boneAgeRoundData);

            String[] boneAgeParts = roundedBoneAgeText.split("\\.");
            boolean boneAgeIntegerValue = false;
            int boneAgeintValue = 0;

            if (boneAgeParts[1].equalsIgnoreCase("0")) {
                boneAgeintValue = (int) boneAgeRoundData;
                boneAgeIntegerValue = true;
            } else {
                boneAgeIntegerValue = false;
                boneAgeintValue = 0;
            }

            // All reference rows are loaded once, with a synchronous call on the calling thread.
            // Each lookup below scans this list in memory.
            List<CalculatorRefrence> calculatorRefrenceList = DatabaseClient.getInstance().getAppDatabase().calculatorReferenceDao().fetchAllData();

    /*Calculation for Height for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double height_L = 0;
            double height_M = 0;
            double height_S = 0;

            // When several rows match, the last one wins. When none matches, L, M and S stay 0, so
            // pow(x / 0, 0) is 1 and the z-score is 0 / 0, which is NaN.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KMoreThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Height")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            height_L = Double.parseDouble(calculatorRefrence.getL());
                            height_M = Double.parseDouble(calculatorRefrence.getM());
                            height_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            height_L = Double.parseDouble(calculatorRefrence.getL());
                            height_M = Double.parseDouble(calculatorRefrence.getM());
                            height_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            // LMS z-score: with L 1, M 125 and S 0.04, a height of 130 gives (1.04 − 1) / 0.04 =
            // 1.0.
            double heightZvalue = (Math.pow((height / height_M), height_L) - 1) / (height_L * height_S);

    /*Calculation for Muscular Weight for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double weight_L = 0;
            double weight_M = 0;
            double weight_S = 0;

            // Same key and matching rules as the height scan, but on Weight rows.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KMoreThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Weight")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            weight_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            weight_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            double weightZvalue = (Math.pow((muscularWeight / weight_M), weight_L) - 1) / (weight_L * weight_S);

    /*Calculation for BMI for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double BMI = muscularWeight / (height * height) * 10000;
            // The BMI above treats height in centimetres through the 10000 factor: 25 and 125 give
            // 25 / 15625 × 10000 = 16.0.
            double BMI_L = 0;
            double BMI_M = 0;
            double BMI_S = 0;

            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KMoreThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("BMI")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            BMI_L = Double.parseDouble(calculatorRefrence.getL());
                            BMI_M = Double.parseDouble(calculatorRefrence.getM());
                            BMI_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            BMI_L = Double.parseDouble(calculatorRefrence.getL());
                            BMI_M = Double.parseDouble(calculatorRefrence.getM());
                            BMI_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            double BMIvalue = (Math.pow((BMI / BMI_M), BMI_L) - 1) / (BMI_L * BMI_S);

    /*Calculation for TH for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double target_height_L = 0;
            double target_height_M = 0;
            double target_height_S = 0;

            // The target height is scored against the Height row whose age key is "18", whatever
            // the child's age.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KMoreThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Height") && calculatorRefrence.getAge().equalsIgnoreCase("18")) {
                    target_height_L = Double.parseDouble(calculatorRefrence.getL());
                    target_height_M = Double.parseDouble(calculatorRefrence.getM());
                    target_height_S = Double.parseDouble(calculatorRefrence.getS());
                }

            }
            double targetHeightZValue = (Math.pow((targetHeightValue / target_height_M), target_height_L) - 1) / (target_height_L * target_height_S);

    /*Calculation for BA for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double boneAge_L = 0;
            double boneAge_M = 0;
            double boneAge_S = 0;

            // The bone-age z-score compares the current height with the Height row at the rounded
            // bone age. No separate bone-age table is used.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KMoreThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Height")) {
                    if (boneAgeIntegerValue) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(boneAgeintValue))) {
                            boneAge_L = Double.parseDouble(calculatorRefrence.getL());
                            boneAge_M = Double.parseDouble(calculatorRefrence.getM());
                            boneAge_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(boneAgeRoundData))) {
                            boneAge_L = Double.parseDouble(calculatorRefrence.getL());
                            boneAge_M = Double.parseDouble(calculatorRefrence.getM());
                            boneAge_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            double boneAgeZvalue = (Math.pow((height / boneAge_M), boneAge_L) - 1) / (boneAge_L * boneAge_S);

            // Pattern "0.0" uses the device locale and half-even rounding. It only prints, and is
            // never read back.
            DecimalFormat df1 = new DecimalFormat("0.0");
            // Numbers formatted here and read back with parseDouble take "." in any device locale.
            DecimalFormat df2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

            String heightLabel = height + " (" + df2.format(heightZvalue) + ")";
            String muscularWeightLabel = muscularWeight + " (" + df2.format(weightZvalue) + ")";
            String bmiLabel;

            // When formatting gives "NaN", as it does when no BMI row matched, the app's
            // not-applicable string is shown instead. The other z-scores are printed as they come.
            String tempBMI = df1.format(BMIvalue);

            if (tempBMI.equals("NaN")) {
                bmiLabel = MApplication.application().getString(R.string.not_applicable);
            } else {
                bmiLabel = tempBMI;
            }

            String bmiData = df1.format(BMI) + " (" + bmiLabel + ")";

            // The target height prints in Double form, such as "174.0", next to its z-score.
            String targetHeightLabel = targetHeightValue + " (" + df2.format(targetHeightZValue) + ")";
            // Negative when the child's height z-score is below the parental target's: −2.5
            // against −0.5 gives −2.0.
            double targetHeightDifference = heightZvalue - targetHeightZValue;
            Double.parseDouble(df2.format(boneAgeZvalue));
            String clinicalInterpretation;
            double heightCutOff = -3;

            // No interpretation under age 5. Below z −3, a BMI z under −1 marks a nutritional
            // pattern, and anything else marks an endocrine one.
            if (age < 5) {
                clinicalInterpretation = "Not Applicable";
            } else if (heightZvalue < heightCutOff) {
                if (BMIvalue < -1) {
                    clinicalInterpretation = GlobalKeys.Likely_Nutritional_Pattern_Growth_Failure;
                } else {
                    clinicalInterpretation = GlobalKeys.Likely_Endocrine_Pattern_Growth_Failure;
                }
            } else if (heightZvalue >= -3 && heightZvalue < -2) {
                // Between −3 and −2, the same nutritional or endocrine split applies when the
                // child is more than 1.5 below target and the bone-age z is below −2. Otherwise
                // the familial and constitutional branches are tried.
                if (targetHeightDifference < -1.5 && boneAgeZvalue < -2) {
                    if (BMIvalue < -1) {
                        clinicalInterpretation = GlobalKeys.Likely_Nutritional_Pattern_Growth_Failure;
                    } else {
                        clinicalInterpretation = GlobalKeys.Likely_Endocrine_Pattern_Growth_Failure;
                    }

                } else {

                    // BMI z cut-offs depend on gender: −1.88 at the low end for both, 0.55 and
                    // 1.34 for males, 0.67 and 1.64 for females. A gender that matches neither
                    // constant gives an empty interpretation.
                    if (gender.equalsIgnoreCase(KMALE)) {
                        // Within 1.5 of target reads as familial short stature. Further below
                        // target, with a bone-age z of −2 or more, it reads as constitutional
                        // delay. Anything else leaves the text empty.
                        if (targetHeightDifference >= -1.5) {
                            if (BMIvalue < -1.88) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Underweight;
                            } else if (BMIvalue >= -1.88 && BMIvalue < 0.55) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature;
                            } else if (BMIvalue >= 0.55 && BMIvalue < 1.34) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Overweight;
                            } else {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Obesity;
                            }
                        } else if (boneAgeZvalue >= -2) {
                            if (BMIvalue < -1.88) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_and_Growth_With_Underweight;
                            } else if (BMIvalue >= -1.88 && BMIvalue < 0.55) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth;
                            } else if (BMIvalue >= 0.55 && BMIvalue < 1.34) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Overweight;
                            } else {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Obesity;
                            }
                        } else {
                            clinicalInterpretation = "";
                        }
                    } else if (gender.equalsIgnoreCase(KFEMALE)) {
                        if (targetHeightDifference >= -1.5) {
                            if (BMIvalue < -1.88) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Underweight;
                            } else if (BMIvalue >= -1.88 && BMIvalue < 0.67) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature;
                            } else if (BMIvalue >= 0.67 && BMIvalue < 1.64) {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Overweight;
                            } else {
                                clinicalInterpretation = GlobalKeys.Likely_Familial_Short_Stature_With_Obesity;
                            }
                        } else if (boneAgeZvalue >= -2) {
                            if (BMIvalue < -1.88) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_and_Growth_With_Underweight;
                            } else if (BMIvalue >= -1.88 && BMIvalue < 0.67) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth;
                            } else if (BMIvalue >= 0.67 && BMIvalue < 1.64) {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Overweight;
                            } else {
                                clinicalInterpretation = GlobalKeys.Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Obesity;
                            }
                        } else {
                            clinicalInterpretation = "";
                        }
                    } else {
                        clinicalInterpretation = "";
                    }
                }
            } else if (heightZvalue >= -2 && heightZvalue < 2) {
                // Between −2 and 2, only the BMI band decides, with the same gender cut-offs.
                if (gender.equalsIgnoreCase(KMALE)) {
                    if (BMIvalue < -1.88) {
                        clinicalInterpretation = GlobalKeys.Underweight;
                    } else if (BMIvalue >= -1.88 && BMIvalue < 0.55) {
                        clinicalInterpretation = GlobalKeys.Normal_Growth;
                    } else if (BMIvalue >= 0.55 && BMIvalue < 1.34) {
                        clinicalInterpretation = GlobalKeys.Overweight;
                    } else {
                        clinicalInterpretation = GlobalKeys.Obesity;
                    }
                } else if (gender.equalsIgnoreCase(KFEMALE)) {
                    if (BMIvalue < -1.88) {
                        clinicalInterpretation = GlobalKeys.Underweight;
                    } else if (BMIvalue >= -1.88 && BMIvalue < 0.67) {
                        clinicalInterpretation = GlobalKeys.Normal_Growth;
                    } else if (BMIvalue >= 0.67 && BMIvalue < 1.64) {
                        clinicalInterpretation = GlobalKeys.Overweight;
                    } else {
                        clinicalInterpretation = GlobalKeys.Obesity;
                    }
                } else {
                    clinicalInterpretation = "";
                }
            } else {
                // Any height z-score not caught above uses the tall-stature labels. That includes
                // 2 or more, and NaN, since NaN fails every comparison.
                if (gender.equalsIgnoreCase(KMALE)) {
                    if (BMIvalue < -1.88) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature_With_Underweight;
                    } else if (BMIvalue >= -1.88 && BMIvalue < 0.55) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature;
                    } else if (BMIvalue >= 0.55 && BMIvalue < 1.34) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature_With_Overweight;
                    } else {
                        clinicalInterpretation = GlobalKeys.Constitutional_Obesity;
                    }
                } else if (gender.equalsIgnoreCase(KFEMALE)) {
                    if (BMIvalue < -1.88) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature_With_Underweight;
                    } else if (BMIvalue >= -1.88 && BMIvalue < 0.67) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature;
                    } else if (BMIvalue >= 0.67 && BMIvalue < 1.64) {
                        clinicalInterpretation = GlobalKeys.Tall_Stature_With_Overweight;
                    } else {
                        clinicalInterpretation = GlobalKeys.Constitutional_Obesity;
                    }
                } else {
                    clinicalInterpretation = "";
                }
            }

            // Rounding toward positive infinity at two places: -1.234 shows as -1.23 and 0.121 as
            // 0.13.
            // Numbers formatted here and read back with parseDouble take "." in any device locale.
            DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.CEILING);

            // Eight rows in the required template order: age, height, weight, BMI, target height,
            // difference from target, bone-age z-score and interpretation.
            List<String> calculatedData = new ArrayList<>();

            calculatedData.add(df1.format(age));
            calculatedData.add(heightLabel);
            calculatedData.add(muscularWeightLabel);
            calculatedData.add(bmiData);
            calculatedData.add(targetHeightLabel);
            // Parsing back prints through Double, so a whole 2 reads "2.0" here, while the
            // bone-age row below prints "2".
            calculatedData.add("" + Double.parseDouble(decimalFormat.format(targetHeightDifference)));
            calculatedData.add(decimalFormat.format(boneAgeZvalue));
            calculatedData.add(clinicalInterpretation);

            try {
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.has("output")) {
                    JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                    for (int i = 0; i < jsonOutputArray.length(); i++) {
                        CalculatorOutput output = new CalculatorOutput();
                        JSONObject object = jsonOutputArray.getJSONObject(i);

                        if (object.has("label")) {
                            output.setTitle(object.getString("label"));
                            output.setData(calculatedData.get(i));
                        }

                        calculatedList.add(output);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return calculatedList;
    }

    public static List<CalculatorOutput> infantGrowthInterpreter(Activity activity, String gender, double age, double height, double muscularWeight, double headCircumference, String json) {

        List<CalculatorOutput> calculatedList = new ArrayList<>();

        // Ages over 24 show a dialog and return null, so the caller gets no list.
        if (age > 24) {
            AppDialogUtils.showMessageInfoWithOkButtonDialog("This calculator is used to interpret growth for child more than 2 Years of age i.e. Date of Birth should not be in last 24 Months.", null);
            return null;
        } else {

            /*Age is rounded off*/
            double roundData = GlobalUtils.growthRoundOff(age);
            String roundedAgeText = String.valueOf(roundData);

            String[] parts = roundedAgeText.split("\\.");
            boolean integerData = false;
            int intValue = 0;

            if (parts[1].equalsIgnoreCase("0")) {
                integerData = true;
                intValue = (int) roundData;
            } else {
                integerData = false;
                intValue = 0;
            }

            /*Length is rounded off*/
            // Length is rounded and turned into a key the same way as age. The weight-for-length
            // rows store that length in their age column.
            double roundLengthData = GlobalUtils.growthRoundOff(height);
            // The length key is built the same way as the age key: 65.0 gives "65" and 65.5 stays
            // "65.5".
            String roundedLengthText = String.valueOf(roundLengthData);

            String[] lengthParts = roundedLengthText.split("\\.");
            boolean lengthIntegerData = false;
            int lengthIntValue = 0;

            if (lengthParts[1].equalsIgnoreCase("0")) {
                lengthIntegerData = true;
                lengthIntValue = (int) roundLengthData;
            } else {
                lengthIntegerData = false;
                lengthIntValue = 0;
            }

            // Only rows with the KLessThan2Years age type are used below. Length, Weight and Head
            // Circumference rows are looked up by the age key, and Weight for Length rows by the
            // length key.
            List<CalculatorRefrence> calculatorRefrenceList = DatabaseClient.getInstance().getAppDatabase().calculatorReferenceDao().fetchAllData();

    /*Calculation for Height for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double height_L = 0;
            double height_M = 0;
            double height_S = 0;

            // The length z-score uses Length rows instead of the Height rows used in
            // growthInterpreter. Unmatched keys give NaN in the same way.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KLessThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Length")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            height_L = Double.parseDouble(calculatorRefrence.getL());
                            height_M = Double.parseDouble(calculatorRefrence.getM());
                            height_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            height_L = Double.parseDouble(calculatorRefrence.getL());
                            height_M = Double.parseDouble(calculatorRefrence.getM());
                            height_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            // Same LMS formula as growthInterpreter: with L 1, M 70 and S 0.035, a length of 72.45
            // gives (1.035 − 1) / 0.035 = 1.0.
            double heightZvalue = (Math.pow((height / height_M), height_L) - 1) / (height_L * height_S);

    /*Calculation for Muscular Weight for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double weight_L = 0;
            double weight_M = 0;
            double weight_S = 0;

            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KLessThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Weight")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            weight_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            weight_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            double weightZvalue = (Math.pow((muscularWeight / weight_M), weight_L) - 1) / (weight_L * weight_S);

    /*Median weight for length (P50)
     * */

            double weight_For_Length_P50 = 0;

            // Two scans read the same Weight for Length row: this one takes its median P50 for
            // display, and the next takes L, M and S for the z-score. A missing row leaves P50 at
            // 0.0.
            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KLessThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Weight for Length")) {
                    if (lengthIntegerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(lengthIntValue))) {
                            weight_For_Length_P50 = Double.parseDouble(calculatorRefrence.getP50());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundLengthData))) {
                            weight_For_Length_P50 = Double.parseDouble(calculatorRefrence.getP50());
                        }
                    }
                }
            }

    /*Calculation for muscular WL for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double weight_For_Length_L = 0;
            double weight_For_Length_M = 0;
            double weight_For_Length_S = 0;

            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KLessThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Weight for Length")) {
                    if (lengthIntegerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(lengthIntValue))) {
                            weight_For_Length_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_For_Length_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_For_Length_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundLengthData))) {
                            weight_For_Length_L = Double.parseDouble(calculatorRefrence.getL());
                            weight_For_Length_M = Double.parseDouble(calculatorRefrence.getM());
                            weight_For_Length_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            // The measured weight is scored against the reference for the child's length, not the
            // child's age.
            double weight_For_Length_Zvalue = (Math.pow((muscularWeight / weight_For_Length_M), weight_For_Length_L) - 1) / (weight_For_Length_L * weight_For_Length_S);

    /*Calculation for HC for z-score
    * z_value =  [ {x / M}^L – 1 ] / (S * L)
    * */

            double headCircumference_L = 0;
            double headCircumference_M = 0;
            double headCircumference_S = 0;

            for (int i = 0; i < calculatorRefrenceList.size(); i++) {
                CalculatorRefrence calculatorRefrence = calculatorRefrenceList.get(i);

                if (calculatorRefrence.getAge_type().equalsIgnoreCase(KLessThan2Years) && calculatorRefrence.getGender().equalsIgnoreCase(gender)
                        && calculatorRefrence.getData_type().equalsIgnoreCase("Head Circumference")) {
                    if (integerData) {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(intValue))) {
                            headCircumference_L = Double.parseDouble(calculatorRefrence.getL());
                            headCircumference_M = Double.parseDouble(calculatorRefrence.getM());
                            headCircumference_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    } else {
                        if (calculatorRefrence.getAge().equalsIgnoreCase(String.valueOf(roundData))) {
                            headCircumference_L = Double.parseDouble(calculatorRefrence.getL());
                            headCircumference_M = Double.parseDouble(calculatorRefrence.getM());
                            headCircumference_S = Double.parseDouble(calculatorRefrence.getS());
                        }
                    }
                }
            }

            // Head circumference is looked up by the age key, like length and weight.
            double headCircumferenceZValue = (Math.pow((headCircumference / headCircumference_M), headCircumference_L) - 1) / (headCircumference_L * headCircumference_S);

            // Z-scores print with two decimals and age with one, both with half-even rounding and
            // the device locale's symbols.
            DecimalFormat df1 = new DecimalFormat("0.00");
            DecimalFormat df2 = new DecimalFormat("0.0");

            String heightLabel = height + " (" + df1.format(heightZvalue) + ")";

            String muscularWeightLabel = muscularWeight + " (" + df1.format(weightZvalue) + ")";

            // The figure shown is the reference median weight for the length, with the measured
            // weight's z-score in brackets. It is not the measured weight.
            String wlData = weight_For_Length_P50 + " (" + df1.format(weight_For_Length_Zvalue) + ")";

            String headCircumferenceLabel = headCircumference + " (" + df1.format(headCircumferenceZValue) + ")";

            // Five rows in the required template order: age, length, weight, weight for length and
            // head circumference.
            List<String> calculatedData = new ArrayList<>();
            calculatedData.add(df2.format(age));
            calculatedData.add(heightLabel);
            calculatedData.add(muscularWeightLabel);
            calculatedData.add(wlData);
            calculatedData.add(headCircumferenceLabel);

            try {
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.has("output")) {
                    JSONArray jsonOutputArray = jsonObject.getJSONArray("output");

                    for (int i = 0; i < jsonOutputArray.length(); i++) {
                        CalculatorOutput output = new CalculatorOutput();
                        JSONObject object = jsonOutputArray.getJSONObject(i);

                        if (object.has("label")) {
                            output.setTitle(object.getString("label"));
                            output.setData(calculatedData.get(i));
                        }

                        calculatedList.add(output);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return calculatedList;
    }

    /**
     * Scales one lab value between two unit systems. Converting from SI to conventional multiplies
     * by the analyte's factor, and the other direction divides by it.
     */
    public static String conversionCalculator(ConversionCalculatorType conversionCalculatorType, double value, boolean
            isSItoConventional) {

        double returnData = 0.0;
        // A null type throws NullPointerException at the switch. A type with no case here returns
        // the rounded text of 0.0.
        switch (conversionCalculatorType) {

            case BLOOD_GLUCOSE:
                // Example: blood glucose 5.5 gives 5.5 × 18 = 99 one way, and 99 gives 5.5 the
                // other way.
                returnData = isSItoConventional ? value * 18 : value / 18;
                break;

            case SERUM_CALCIUM:
                returnData = isSItoConventional ? value * 4 : value / 4;
                break;

            case SERUM_CREATININE:
                returnData = isSItoConventional ? value * 11.32 : value / 11.32;
                break;

            case SERUM_CORTISOL:
                returnData = isSItoConventional ? value * 0.0362 : value / 0.0362;
                break;

            case SERUM_TESTOSTERONE:
                returnData = isSItoConventional ? value * 28.84 : value / 28.84;
                break;

            case TOTAL_T3:
                returnData = isSItoConventional ? value * 65.0974 : value / 65.0974;
                break;

            case TOTAL_T4:
                returnData = isSItoConventional ? value * 77.7 : value / 77.7;
                break;

            case FREE_T3:
                returnData = isSItoConventional ? value * 0.651 : value / 0.651;
                break;

            case FREE_T4:
                returnData = isSItoConventional ? value * 0.0777 : value / 0.0777;
                break;

            case PARATHYROID_HORMONE:
                returnData = isSItoConventional ? value * 9.43 : value / 9.43;
                break;

            case PLASMA_ACTH:
                returnData = isSItoConventional ? value * 4.541 : value / 4.541;
                break;

            case _17_HYDROXYPROGESTERONE:
                returnData = isSItoConventional ? value * 33.046 : value / 33.046;
                break;

            case _25OHD:
                returnData = isSItoConventional ? value * 0.4 : value / 0.4;
                break;

        }
        // Rounding and the conversion to the returned text are both left to GlobalUtils.roundOff.
        return GlobalUtils.roundOff(returnData);
    }
}
