/*
 * Holds shared string constants: DKA monitoring advice text, titles of six growth charts, three
 * short identifiers, and the labels a growth interpretation can show, which combine a stature
 * pattern with a weight status.
 */
package com.galdatro.base.util;

public interface GlobalKeys {
    /**
     * Advice text for DKA monitoring; its last sentence names the follow-up calculator by title.
     */
    String DKA_SUGGESTED_MONITORING = "Monitor blood sugars, urine output, GCS hourly, ketones and electrolyte 4 hourly, " +
            "Blood Gas after 8 hour. Follow Calculator Diabetic Ketoacidosis Follow-Up.";

    /**
     * The titles cover 0-24 months for length, weight and head circumference, and 2-18 years for
     * height, weight and BMI.
     */
    String length_Chart = "Length Chart 0-24 Months";
    String age_weight_Chart_less_2 = "Weight Chart 0-24 Months";
    String headc_Chart = "Head Circumference Chart 0-24 Months";
    String age_height_Chart = "Height Chart 2-18 Years";
    String age_weight_Chart = "Weight Chart 2-18 Years";
    String age_bmi_Chart = "BMI Chart 2-18 Years";

    /**
     * Plain identifier strings; as compile-time constants, their values are copied into calling
     * classes when those are compiled.
     */
    String SUBSCRIPTION_DATE = "subscriptionDate";
    String IS_LOGGED_IN = "isLoggedIn";
    String TOKEN = "token";

    /**
     * Labels pair a stature pattern (familial short stature, constitutional delay, tall stature)
     * with a weight status (underweight, overweight, obesity); capitalisation and wording differ
     * between entries, such as "delay in" versus "Delay of", so any comparison must use the exact
     * text.
     */
    String Constitutional_Obesity = "Constitutional Obesity";
    String Normal_Growth = "Normal Growth";
    String Undernutrition = "Undernutrition";
    String Tall_Stature = "Tall Stature";
    String Overweight = "Overweight";
    String Obesity = "Obesity";
    String Underweight = "Underweight";
    String Likely_Familial_Short_Stature = "Likely Familial Short Stature";
    String Likely_Constitutional_Delay_Of_Puberty_And_Growth = "Likely Constitutional delay in Puberty and Growth";
    String Likely_Nutritional_Pattern_Growth_Failure = "Likely Nutritional Pattern Growth Failure";
    String Tall_Stature_With_Underweight = "Tall Stature with Underweight";
    String Tall_Stature_with_Normal_Weight = "Tall Stature with Normal Weight";
    String Likely_Familial_Short_Stature_With_Obesity = "Likely Familial Short Stature with Obesity";
    String Tall_Stature_With_Overweight = "Tall Stature with Overweight";
    String Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Obesity = "Likely Constitutional Delay of Puberty and Growth with Obesity";
    String Likely_Familial_Short_Stature_With_Overweight = "Likely Familial Short Stature with Overweight";
    String Likely_Familial_Short_Stature_With_Underweight = "Likely Familial Short Stature with Underweight";
    String Likely_Constitutional_Delay_Of_Puberty_And_Growth_With_Overweight = "Likely Constitutional Delay of Puberty and Growth with Overweight";
    String Likely_Constitutional_Delay_Of_Puberty_and_Growth_With_Underweight = "Likely Constitutional Delay of Puberty and Growth with Underweight";
    String Likely_Endocrine_Pattern_Growth_Failure = "Likely Endocrine Pattern Growth Failure";
}
