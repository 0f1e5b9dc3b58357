/*
 * Part of the stand-in for the app's backend, which can't be had: the data set that the sync
 * serves. Rows that differ only by number are generated here rather than typed out.
 */
package backend;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SeedData {

    private static final Gson GSON = new Gson();

    /** The 12 sync entities, each a list of rows keyed by column name. */
    final Map<String, List<Map<String, Object>>> entities = new LinkedHashMap<>();

    private SeedData() {
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private List<Map<String, Object>> list(String entity) {
        return entities.computeIfAbsent(entity, key -> new ArrayList<>());
    }

    static SeedData create() {
        SeedData seed = new SeedData();
        seed.blocks();
        seed.lessons();
        seed.quiz();
        seed.pages();
        seed.calculators();
        seed.growthReference();
        seed.list("cases").add(row("id", 1, "case_category", "growth", "media_file", "case-1.jpg",
                "case_text", "A 9 year old boy below the 3rd centile for height.", "explanation",
                "Constitutional delay: bone age behind chronological age.", "status", "active",
                "user_id", "1", "created_at", "2024-01-01", "updated_at", "2024-01-01"));
        return seed;
    }

    private void blocks() {
        String[][] blocks = {{"Approach Pathway", "0098D9"}, {"Management Pathway", "8B1C6D"},
                {"Calculators", "00A6AA"}, {"Diagnostics", "F9B122"}, {"Therapeutics", "B10932"},
                {"Knowledge Bank", "C00B62"}, {"Test Your Knowledge", "2BCD9D"},
                {"Help & Information", "3E63D9"}};
        for (int i = 0; i < blocks.length; i++) {
            list("blocks").add(row("id", i + 1, "title", blocks[i][0], "slug", "block-" + (i + 1),
                    "image", "block-" + blocks[i][1] + ".png", "color_code", "#" + blocks[i][1],
                    "status", "active", "created_by", "1", "updated_at", "2024-01-01", "created_at", "2024-01-01"));
        }
    }

    /**
     * Pathway lessons (blocks 1 and 2) each lead to a root question of a three-level tree;
     * knowledge-bank lessons (block 6) have content sections. is_free "0" needs a subscription.
     */
    private void lessons() {
        Object[][] lessons = {
                // id, title, status, block, is_free, root question
                {1, "Short stature", "active", "1", "1", 1001},
                {2, "Hypoglycaemia", "active", "1", "0", 1011},
                {3, "Obesity", "inactive", "1", "1", 1021},
                {4, "Diabetic ketoacidosis", "active", "2", "1", 1031},
                {5, "Congenital hypothyroidism", "active", "2", "0", 1041},
                {7, "Puberty", "active", "6", "1", 0},
                {8, "Thyroid disorders", "active", "6", "0", 0}};
        for (Object[] lesson : lessons) {
            int id = (Integer) lesson[0];
            String title = (String) lesson[1];
            list("lessons").add(row("id", id, "title", title, "slug", title.toLowerCase().replace(' ', '-'),
                    "descriptionn", title, "status", lesson[2], "position", String.valueOf(id),
                    "created_at", "2024-01-01", "updated_at", "2024-01-01"));
            list("block_lessons").add(row("id", id, "app_block_id", lesson[3], "lesson_id", String.valueOf(id),
                    "is_free", lesson[4], "block_lesson_description", "Definition: " + title
                            + " in children |Age: 0 to 18 years |Red flags: sudden change",
                    "created_at", "2024-01-01", "updated_at", "2024-01-01"));
            int root = (Integer) lesson[5];
            if (root > 0) {
                list("block_lesson_question").add(row("id", id, "app_block_lesson_id", String.valueOf(id),
                        "question_id", String.valueOf(root), "created_at", "2024-01-01", "updated_at", "2024-01-01"));
                pathway(root, title);
            } else {
                for (int section = 1; section <= 2; section++) {
                    list("lesson_contents").add(row("id", id * 10 + section, "lesson_id", String.valueOf(id),
                            "title", title + ": part " + section, "content", "<p>" + title + ", part " + section
                                    + ": signs, tests and treatment.</p>", "status", "active",
                            "is_mobile_content", "1", "position", String.valueOf(section)));
                }
            }
        }
    }

    /** A root question with a hint, its follow-up (no hint) and a last question, each ending in an inference. */
    private void pathway(int root, String topic) {
        String[] texts = {"Is the history suggestive of " + topic.toLowerCase() + "?",
                "Are the screening tests abnormal?", "Is the confirmatory test positive?"};
        for (int level = 0; level < texts.length; level++) {
            int id = root + level;
            boolean last = level == texts.length - 1;
            question(id, "pathway", texts[level], level == 0 ? "Check the growth chart first." : null, Arrays.asList(
                    row("choice", "Yes", "score", "0.00", "hint", level == 0 ? "Plot the height on the chart." : null,
                            "inference", last ? topic + " is confirmed: start treatment." : null,
                            "next_question_id", last ? null : String.valueOf(id + 1)),
                    row("choice", "No", "score", "0.00", "inference", topic + " is unlikely: review in 3 months.",
                            "next_question_id", null)));
        }
    }

    private void question(int id, String category, String text, String hint, List<Map<String, Object>> options) {
        list("questions").add(row("id", id, "question_category", category, "question_type", "single",
                "question_text", text, "hint", hint, "status", "active", "question_options", options,
                "created_at", "2024-01-01", "updated_at", "2024-01-01"));
    }

    /** 120 quiz questions at the lowest ids, the correct option moving from question to question. */
    private void quiz() {
        for (int id = 1; id <= 120; id++) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (int option = 0; option < 4; option++) {
                options.add(row("choice", "Answer " + (char) ('A' + option) + " to question " + id,
                        "score", option == id % 4 ? "100.00" : "0.00"));
            }
            question(id, "testskill", "Quiz question " + id + ": which answer is correct?", null, options);
        }
        list("questions").sort((a, b) -> Integer.compare((Integer) a.get("id"), (Integer) b.get("id")));
    }

    private void pages() {
        Object[][] pages = {
                // id, title, status, block, is_free
                {1, "Growth assessment", "active", "4", "1"},
                {2, "Thyroid function tests", "active", "4", "0"},
                {3, "Insulin regimens", "active", "5", "1"},
                {4, "Growth hormone therapy", "active", "5", "0"},
                {5, "About this app", "active", "8", "1"},
                {6, "Contact us", "active", "8", "1"},
                {7, "Old protocol", "inactive", "4", "1"}};
        for (Object[] page : pages) {
            list("pages").add(row("id", page[0], "title", page[1], "slug", "page-" + page[0],
                    "content", "<h3>" + page[1] + "</h3><p>What to do and when.</p>", "page_type", "page",
                    "template", "default", "status", page[2], "position", String.valueOf(page[0]),
                    "created_at", "2024-01-01", "updated_at", "2024-01-01"));
            list("block_pages").add(row("id", page[0], "page_id", String.valueOf(page[0]), "app_block_id", page[3],
                    "is_free", page[4], "created_at", "2024-01-01", "updated_at", "2024-01-01"));
        }
    }

    static Map<String, Object> text(String dataType, String name, String label) {
        return row("type", "text", "data-type", dataType, "name", name, "label", label);
    }

    static Map<String, Object> radio(String label, String options) {
        return row("type", "radio", "data-type", "", "name", label.toLowerCase(), "label", label, "options", options);
    }

    static Map<String, Object> images(String name, String label, String dependent) {
        return row("type", "radio", "data-type", "image", "name", name, "label", label, "dependent", dependent);
    }

    private void calculator(int id, String title, String type, String isFree, String method, List<Map<String, Object>> inputs, String... outputs) {
        List<Map<String, Object>> input = new ArrayList<>();
        input.add(row("type", "readonly", "name", "scope", "value", title + " for children and adolescents."));
        input.add(row("type", "readonly", "name", "method", "value", "Enter the values and press submit."));
        input.add(row("type", "readonly", "name", "references", "value", "Paediatric endocrinology handbook."));
        input.addAll(inputs);
        List<Map<String, Object>> output = new ArrayList<>();
        for (String label : outputs) {
            output.add(row("label", label, "name", label.toLowerCase().replace(' ', '_'), "value", ""));
        }
        list("calculators").add(row("id", id, "title", title, "slug", "calculator-" + id, "type", type,
                "is_free", isFree, "status", id == 30 ? "inactive" : "active",
                "input_json", GSON.toJson(input), "output_json", GSON.toJson(row("method", method, "output", output)),
                "created_at", "2024-01-01", "updated_at", "2024-01-01"));
    }

    private void math(int id, String title, String method, String[] inputs, String... outputs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String label : inputs) {
            rows.add(text("integer", label.toLowerCase().replace(' ', '_'), label));
        }
        calculator(id, title, "MATHEMATICAL", id == 11 ? "0" : "1", method, rows, outputs);
    }

    /** One calculator per method on the screen that handles it; TTKG (11) needs a subscription. */
    private void calculators() {
        math(1, "Anion Gap", "anionGapCalculator", new String[]{"Sodium", "Chloride", "Bicarbonate"}, "Anion gap");
        math(2, "Body Surface Area", "bodySurfaceAreaCalculator", new String[]{"Height cm", "Weight kg"}, "Body surface area");
        math(3, "Plasma Osmolality", "plasmaOsmolalityCalculator", new String[]{"Sodium", "Glucose", "Blood urea nitrogen"}, "Plasma osmolality");
        math(4, "Urinary Osmolality", "urinaryOsmolalityCalculator", new String[]{"Urine sodium", "Urine potassium", "Urine glucose", "Urine urea nitrogen"}, "Urinary osmolality");
        math(5, "Corrected Calcium", "correctedCalciumCalculator", new String[]{"Calcium", "Albumin"}, "Corrected calcium");
        math(6, "Corrected Sodium", "correctedSodiumCalculator", new String[]{"Sodium", "Glucose"}, "Corrected sodium");
        math(7, "Estimated GFR", "estimatedGFRCalculator", new String[]{"Creatinine", "Height cm"}, "eGFR");
        math(8, "Fractional Excretion of Bicarbonate", "feobCalculator", new String[]{"Urine bicarbonate", "Serum bicarbonate", "Serum creatinine", "Urine creatinine"}, "FE HCO3");
        math(9, "TmP/GFR", "tmpgfrCalculator", new String[]{"Plasma phosphate", "Urine phosphate", "Plasma creatinine", "Urine creatinine"}, "TmP/GFR");
        math(10, "Urinary Anion Gap", "urinaryagCalculator", new String[]{"Urine sodium", "Urine potassium", "Urine chloride"}, "Urinary anion gap");
        math(11, "TTKG", "ttkgCalculator", new String[]{"Urine potassium", "Plasma potassium", "Plasma osmolality", "Urine osmolality"}, "TTKG");
        math(12, "Glucose Infusion Rate", "glucoseInfusionRateCalculator", new String[]{"Weight kg", "Dextrose rate"}, "Glucose infusion rate");
        math(13, "Growth Hormone Dose", "ghDoseIndicationCalculator", new String[]{"Weight kg"},
                "GH deficiency", "Turner syndrome", "Idiopathic short stature", "Chronic renal failure", "Prader-Willi syndrome");
        math(14, "Insulin Bolus Dose", "insulinBolusDose", new String[]{"Total daily dose", "Blood glucose", "Carbohydrates"},
                "Insulin sensitivity", "Carbohydrate ratio", "Bolus dose");
        math(15, "Insulin Correction Dose", "insulinCorrectionDose", new String[]{"Total daily dose", "Blood glucose", "Last bolus units", "Hours since last bolus"},
                "Insulin sensitivity", "Correction dose");

        calculator(16, "Bone Age", "MIXED_IMAGE", "1", "boneAgeCalculator", Arrays.asList(
                radio("Gender", "Male|Female"), text("integer", "age", "Age years"),
                images("radius", "Radius", "Gender"), images("ulna", "Ulna", "Gender"),
                images("thumb_metacarpal", "Thumb metacarpal", "Gender"),
                images("middle_proximal_phalanx", "Middle finger proximal phalanx", "Gender"),
                images("thumb_proximal_phalanx", "Thumb proximal phalanx", "Gender")),
                "Age", "Bone age", "Range");
        calculator(17, "External Masculinisation Score", "MIXED", "1", "externalMasculinisationScore", Arrays.asList(
                radio("Labial fusion", "Yes|No"), radio("Clitoromegaly", "Yes|No"),
                radio("Urethral opening", "Proximal|Middle|Distal|Normal"),
                radio("Left gonad", "Absent|Abdominal|Inguinal|Labio-Scrotal"),
                radio("Right gonad", "Absent|Abdominal|Inguinal|Labio-Scrotal")), "Score");
        String[] sites = {"upper_lip", "upper_back", "chin", "chest", "lower_back", "upper_abdomen", "lower_abdomen", "upper_arms", "thighs"};
        List<Map<String, Object>> siteRows = new ArrayList<>();
        for (String site : sites) {
            siteRows.add(images(site, site.replace('_', ' '), ""));
        }
        calculator(18, "Ferriman-Gallwey Score", "MIXED_IMAGE", "1", "ferrimanGallweyScore", siteRows,
                "Upper lip", "Chin", "Chest", "Upper back", "Lower back", "Upper abdomen", "Lower abdomen",
                "Upper arm", "Thigh", "Total", "Interpretation");
        calculator(19, "Growth Interpreter", "MIXED_GRAPHICAL", "1", "growthInterpreter", Arrays.asList(
                radio("Gender", "Male|Female"), text("date", "dob", "Date of birth"), text("integer", "height", "Height cm"),
                text("integer", "weight", "Weight kg"), text("integer", "mother", "Mother height cm"),
                text("integer", "father", "Father height cm"), text("integer", "bone_age", "Bone age years")),
                "Age", "Height", "Weight", "BMI", "Target height", "Target difference", "Bone age", "Interpretation");
        calculator(20, "Infant Growth Interpreter", "MIXED_GRAPHICAL", "1", "infantGrowthInterpreter", Arrays.asList(
                radio("Gender", "Male|Female"), text("date", "dob", "Date of birth"), text("integer", "length", "Length cm"),
                text("integer", "weight", "Weight kg"), text("integer", "head", "Head circumference cm")),
                "Age", "Length", "Weight", "Weight for length", "Head circumference");
        calculator(21, "Hypernatraemic Dehydration Correction", "MIXED", "1", "hypernatremiaDehydrationCorrection", Arrays.asList(
                text("integer", "weight", "Weight kg"), text("integer", "sodium", "Serum sodium"),
                text("integer", "deficit", "Deficit ml"), radio("Fluid", "0.9% NaCl|0.45% NaCl")), "Hours to infuse");
        calculator(22, "Hyponatraemia Correction", "MIXED", "1", "hyponatremiaCalculator", Arrays.asList(
                text("integer", "weight", "Weight kg"), text("integer", "sodium", "Serum sodium"),
                text("integer", "deficit", "Deficit ml"), radio("Fluid", "0.9% NaCl|3% NaCl")), "Hours to infuse");
        calculator(23, "Initial Insulin Dose", "MIXED", "1", "initialInsulinDose", Arrays.asList(
                text("integer", "age", "Age years"), text("integer", "tdd", "Daily dose units per kg"),
                radio("Puberty", "Pre Pubertal|Pubertal|Post Pubertal"), radio("Dose delivery", "Yes|No")),
                "Age", "Insulin sensitivity", "Carbohydrate ratio", "Breakfast", "Lunch", "Dinner", "Evening");
        calculator(24, "Prader Staging", "MIXED_IMAGE", "1", "praderStaging", Arrays.asList(
                images("prader_stage", "Prader stage", "")), "Stage");
        calculator(25, "Tanner Staging", "MIXED_IMAGE", "1", "tannerStaging", Arrays.asList(
                radio("Gender", "Male|Female"), images("breast_genital_stage", "Breast or genital stage", "Gender"),
                images("pubic_hair_stage", "Pubic hair stage", "Gender")), "Gender", "Breast or genital stage", "Pubic hair stage");
        List<Map<String, Object>> monitoring = new ArrayList<>();
        for (String label : new String[]{"Hours", "Weight kg", "Initial glucose", "Initial sodium", "Initial GCS",
                "Current GCS", "Current glucose", "Current sodium"}) {
            monitoring.add(text("integer", label.toLowerCase().replace(' ', '_'), label));
        }
        monitoring.add(radio("Potassium", "< 3.5|3.5 - 5.5|> 5.5"));
        for (String label : new String[]{"Urine output", "pH", "Ketones"}) {
            monitoring.add(text("integer", label.toLowerCase().replace(' ', '_'), label));
        }
        calculator(26, "DKA Monitoring", "MIXED", "1", "monitoringDKA", monitoring, "Advice");
        calculator(27, "DKA Initial Management", "SPECIAL_DKA_INITIAL", "1", "initialDKAManagement", Arrays.asList(
                text("date", "dob", "Date of birth"), text("integer", "weight", "Weight kg"),
                text("integer", "glucose", "Capillary glucose"), radio("Ketones", "Positive|Negative"),
                text("integer", "ph", "pH"), text("integer", "pco2", "pCO2"),
                radio("Serum potassium", "< 3.5|3.5 - 5.5|> 5.5"), text("integer", "dehydration", "Dehydration %"),
                radio("ECG", "Hypokalemia|Normal|Hyperkalemia"), text("integer", "gcs", "Modified GCS"),
                radio("Prior fluid", "Yes|No"), text("integer", "fluid", "Fluid volume ml")),
                "Assessment", "Initial fluid", "Fluid rate", "Insulin", "Monitoring");
        calculator(28, "DKA Follow-up", "SPECIAL_DKA_FOLLOWUP", "1", "monitoringDKA", monitoring, "Advice");
        List<Map<String, Object>> conversions = new ArrayList<>();
        String[][] factors = {{"bloodglucose", "Blood glucose", "mmol/L", "mg/dL"}, {"serumcalcium", "Serum calcium", "mmol/L", "mg/dL"},
                {"serumcreatinine", "Serum creatinine", "mmol/L", "mg/dL"}, {"serumcortisol", "Serum cortisol", "nmol/L", "ug/dL"},
                {"serumtestosterone", "Serum testosterone", "nmol/L", "ng/dL"}, {"Total T4", "Total T4", "nmol/L", "ng/dL"},
                {"Free T4", "Free T4", "pmol/L", "ng/dL"}, {"25OHD", "25-hydroxy vitamin D", "nmol/L", "ng/mL"}};
        for (String[] factor : factors) {
            Map<String, Object> rule = text("float", factor[0], factor[1]);
            rule.put("unit1", factor[2]);
            rule.put("unit2", factor[3]);
            conversions.add(rule);
        }
        calculator(29, "Conversion Factors", "SPECIAL_CONVERSION_FACTOR", "1", "conversionCalculator", conversions, "Value");
        calculator(30, "Old Calculator", "MATHEMATICAL", "1", "anionGapCalculator",
                Arrays.asList(text("integer", "sodium", "Sodium")), "Anion gap");
        attributes();
    }

    private void attribute(int calculatorId, String name, String gender, String media, String value) {
        List<Map<String, Object>> rows = list("calculator_attributes");
        rows.add(row("id", rows.size() + 1, "calculator_id", String.valueOf(calculatorId), "variable_name", name,
                "gender", gender, "age_range", "all", "media_url", media, "variable_value", value));
    }

    /** Images of the image calculators: the file names that GlobalUtils.getCalImage knows. */
    private void attributes() {
        String[][] boneAge = {{"radius", "12-radius", "2", "2"}, {"ulna", "13-ulna", "6", "7"},
                {"thumb_metacarpal", "11-thumb-metacarpal", "2", "2"},
                {"middle_proximal_phalanx", "03-middle-finger-proximal-phalynx", "2", "2"},
                {"thumb_proximal_phalanx", "10-thumb-proximal-phalynx", "2", "2"}};
        for (String[] family : boneAge) {
            for (String gender : new String[]{"Female", "Male"}) {
                int first = Integer.parseInt(family[gender.equals("Female") ? 2 : 3]);
                int last = gender.equals("Female") ? 15 : 16;
                attribute(16, family[0], gender, gender.toLowerCase() + "-" + family[1] + "-0.jpg", "0");
                for (int stage = first; stage <= last; stage++) {
                    attribute(16, family[0], gender, gender.toLowerCase() + "-" + family[1] + "-" + stage + ".jpg", String.valueOf(stage));
                }
            }
        }
        String[] sites = {"upper_lip", "chin", "chest", "upper_abdomen", "upper_back", "lower_back", "upper_arms", "thighs", "lower_abdomen"};
        for (int site = 0; site < sites.length; site++) {
            for (int score = 0; score <= 4; score++) {
                attribute(18, sites[site], "Female", "female-0" + (site + 1) + "-" + sites[site].replace('_', '-') + "-" + score + ".jpg", String.valueOf(score));
            }
        }
        String[] prader = {"female", "1", "2", "3", "4", "5", "male"};
        for (int stage = 0; stage < prader.length; stage++) {
            attribute(24, "prader_stage", "NA", "na-01-sagittal-view-" + prader[stage] + ".jpg", String.valueOf(stage));
        }
        for (String gender : new String[]{"Female", "Male"}) {
            for (int stage = 1; stage <= 5; stage++) {
                attribute(25, "breast_genital_stage", gender, gender.toLowerCase() + "-01-first-panel-view-" + stage + ".jpg", String.valueOf(stage));
                attribute(25, "pubic_hair_stage", gender, gender.toLowerCase() + "-02-pubic-hair-" + stage + ".jpg", String.valueOf(stage));
            }
        }
    }

    /**
     * Growth reference rows from an LMS model: for each group, M grows smoothly with age, L and S
     * stay fixed, and each percentile is M(1 + LSz)^(1/L) at its z-score.
     */
    private void growthReference() {
        double[] z = {-1.881, -1.282, -0.674, 0, 0.674, 1.282, 1.881};
        String[] percentiles = {"p3", "p10", "p25", "p50", "p75", "p90", "p97"};
        Object[][] groups = {
                // age type, data type, first age, last age, M at first age, M growth per unit, L, S
                {"> 2 Years", "Height", 2, 18, 87.0, 5.6, 1.0, 0.045},
                {"> 2 Years", "Weight", 2, 18, 12.5, 3.0, -0.5, 0.12},
                {"> 2 Years", "BMI", 2, 18, 16.0, 0.3, -1.0, 0.09},
                {"<= 24 Months", "Length", 0, 24, 50.0, 1.5, 1.0, 0.037},
                {"<= 24 Months", "Weight", 0, 24, 3.4, 0.36, 0.2, 0.12},
                {"<= 24 Months", "Head Circumference", 0, 24, 34.5, 0.5, 1.0, 0.033},
                {"<= 24 Months", "Weight for Length", 45, 110, 2.4, 0.23, -0.4, 0.09}};
        List<Map<String, Object>> rows = list("calculator_reference_data");
        for (String gender : new String[]{"Male", "Female"}) {
            for (Object[] group : groups) {
                for (int age = (Integer) group[2]; age <= (Integer) group[3]; age++) {
                    double l = (Double) group[6], s = (Double) group[7];
                    double m = (Double) group[4] + (Double) group[5] * (age - (Integer) group[2]) * (gender.equals("Male") ? 1.03 : 1.0);
                    Map<String, Object> row = row("id", rows.size() + 1, "data_source", "model", "data_type", group[1],
                            "gender", gender, "age_type", group[0], "age", String.valueOf(age),
                            "l", String.valueOf(l), "m", String.format(Locale.ROOT, "%.4f", m), "s", String.valueOf(s), "sd", "1");
                    for (int p = 0; p < z.length; p++) {
                        row.put(percentiles[p], String.format(Locale.ROOT, "%.2f", m * Math.pow(1 + l * s * z[p], 1 / l)));
                    }
                    rows.add(row);
                }
            }
        }
    }
}
