/*
 * Static helpers for an Android app's screens: checking email and phone text, turning names and
 * hex codes that arrive as strings into bundled image and color resources, building small HTML
 * fragments, computing elapsed years from a date and rounding numbers, deciding whether a lesson
 * is open, applying fonts and hiding the soft keyboard. The class keeps no state of its own.
 * Methods that need context reach the application object through MApplication.application() and
 * read its resources, current activity, subscription expiry date or font lookup at the moment of
 * the call. The methods that change a view touch it directly, so they belong on the main thread,
 * where Android requires view changes to happen.
 */
package com.galdatro.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.ui.activity.MActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Has only static methods and no fields. Each call works from its arguments plus, for some
 * methods, whatever MApplication.application() returns at that moment, so nothing here has to be
 * created or initialized first.
 */
public class GlobalUtils {
    /**
     * Returns true when the whole string fits Android's EMAIL_ADDRESS pattern. matches() anchors
     * both ends, so a leading or trailing space makes the check fail and text has to be trimmed
     * before it is passed in. The string goes straight to Pattern.matcher, which needs a non-null
     * argument.
     */
    public static boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Applies the same whole-string rule with Android's PHONE pattern. That pattern accepts digits
     * mixed with spaces, dashes, dots and bracketed groups, with an optional leading plus. It
     * checks only the shape, not a length per country, and its final group needs at least three
     * characters. A null phone cannot be passed to Pattern.matcher.
     */
    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Sets imageView to the bundled image keyed by a block file name received as a string, such as
     * "block-0098D9.png". The 23 names here carry the same six-character codes, in the same order,
     * as the 23 hex strings in selectColor. The two methods therefore stay in step, and adding a
     * code to one means adding it to the other if that code is to get both an image and a text
     * color.
     */
    public static void selectImage(String image, ImageView imageView) {
        // A String switch matches with equals, so the match is exact and case-sensitive:
        // "block-0098d9.png", or a name with a path in front, matches no case. A null image throws
        // NullPointerException before any case is tested.
        switch (image) {
            // The first six codes map to mipmap resources with descriptive names. The other
            // seventeen map to drawables named after the code, as the group starting further down
            // shows.
            case "block-0098D9.png":
                imageView.setImageResource(R.mipmap.dark_blue);
                break;
            case "block-8B1C6D.png":
                imageView.setImageResource(R.mipmap.purple_icon);
                break;
            case "block-00A6AA.png":
                imageView.setImageResource(R.mipmap.light_blue);
                break;
            case "block-F9B122.png":
                imageView.setImageResource(R.mipmap.yellow);
                break;
            case "block-B10932.png":
                imageView.setImageResource(R.mipmap.dark_red);
                break;
            case "block-C00B62.png":
                imageView.setImageResource(R.mipmap.dark_pink);
                break;
            // From this case on, the drawable name is the file name with the hyphen turned into an
            // underscore, the letters lowercased and ".png" dropped, so "block-2BCD9D.png" becomes
            // block_2bcd9d. Android resource file names may contain only lowercase letters, digits
            // and underscores, which is why the key and the resource name differ.
            case "block-2BCD9D.png":
                imageView.setImageResource(R.drawable.block_2bcd9d);
                break;
            case "block-3E63D9.png":
                imageView.setImageResource(R.drawable.block_3e63d9);
                break;
            case "block-37B7E7.png":
                imageView.setImageResource(R.drawable.block_37b7e7);
                break;
            case "block-99CD2B.png":
                imageView.setImageResource(R.drawable.block_99cd2b);
                break;
            case "block-992DB4.png":
                imageView.setImageResource(R.drawable.block_992db4);
                break;
            case "block-DBD75D.png":
                imageView.setImageResource(R.drawable.block_dbd75d);
                break;
            case "block-E82E57.png":
                imageView.setImageResource(R.drawable.block_e82e57);
                break;
            case "block-EF2E8B.png":
                imageView.setImageResource(R.drawable.block_ef2e8b);
                break;
            case "block-E0850E.png":
                imageView.setImageResource(R.drawable.block_e0850e);
                break;
            case "block-4CC27B.png":
                imageView.setImageResource(R.drawable.block_4cc27b);
                break;
            case "block-4FC7A0.png":
                imageView.setImageResource(R.drawable.block_4fc7a0);
                break;
            case "block-5B9BD5.png":
                imageView.setImageResource(R.drawable.block_5b9bd5);
                break;
            case "block-48BD58.png":
                imageView.setImageResource(R.drawable.block_48bd58);
                break;
            case "block-53CCC5.png":
                imageView.setImageResource(R.drawable.block_53ccc5);
                break;
            case "block-55B646.png":
                imageView.setImageResource(R.drawable.block_55b646);
                break;
            case "block-57B7D1.png":
                imageView.setImageResource(R.drawable.block_57b7d1);
                break;
            // This is the last case and there is no default. A name outside the list returns
            // without touching imageView, so the view keeps whatever it showed before, which
            // matters if the same view is reused for different items.
            case "block-70AD47.png":
                imageView.setImageResource(R.drawable.block_70ad47);
                break;
        }
    }

    /**
     * Sets textView's text color from a hex string like "#0098D9" by picking a matching color
     * resource instead of parsing the string. The 23 accepted codes are those of selectImage, each
     * written with a leading '#'. An unmatched string, including the same code in lowercase or
     * without the '#', leaves the current color because there is no default branch. A null color
     * throws NullPointerException at the switch.
     */
    public static void selectColor(String color, TextView textView) {
        // The Resources come from the application object, not from textView's context, so the
        // lookup works even when the view belongs to an activity other than the current one.
        Resources resources = MApplication.application().getResources();
        switch (color) {
            case "#0098D9":
                // getColor(int) on Resources resolves the color without a theme and returns an
                // ARGB int, which setTextColor applies as a single color for every view state.
                textView.setTextColor(resources.getColor(R.color.sky_blue));
                break;
            case "#8B1C6D":
                textView.setTextColor(resources.getColor(R.color.purple));
                break;
            case "#00A6AA":
                textView.setTextColor(resources.getColor(R.color.light_blue));
                break;
            case "#F9B122":
                textView.setTextColor(resources.getColor(R.color.golden));
                break;
            case "#B10932":
                textView.setTextColor(resources.getColor(R.color.dark_red));
                break;
            // From this case on, the color resources are named after the lowercase code with a
            // leading underscore, e.g. "#C00B62" maps to R.color._c00b62. Only the first five
            // codes use descriptive names, one fewer than the mipmap group in selectImage.
            case "#C00B62":
                textView.setTextColor(resources.getColor(R.color._c00b62));
                break;
            case "#2BCD9D":
                textView.setTextColor(resources.getColor(R.color._2bcd9d));
                break;
            case "#3E63D9":
                textView.setTextColor(resources.getColor(R.color._3e63d9));
                break;
            case "#37B7E7":
                textView.setTextColor(resources.getColor(R.color._37b7e7));
                break;
            case "#99CD2B":
                textView.setTextColor(resources.getColor(R.color._99cd2b));
                break;
            case "#992DB4":
                textView.setTextColor(resources.getColor(R.color._992db4));
                break;
            case "#DBD75D":
                textView.setTextColor(resources.getColor(R.color._dbd75d));
                break;
            case "#E82E57":
                textView.setTextColor(resources.getColor(R.color._e82e57));
                break;
            case "#EF2E8B":
                textView.setTextColor(resources.getColor(R.color._ef2e8b));
                break;
            case "#E0850E":
                textView.setTextColor(resources.getColor(R.color._e0850e));
                break;
            case "#4CC27B":
                textView.setTextColor(resources.getColor(R.color._4cc27b));
                break;
            case "#4FC7A0":
                textView.setTextColor(resources.getColor(R.color._4fc7a0));
                break;
            case "#5B9BD5":
                textView.setTextColor(resources.getColor(R.color._5b9bd5));
                break;
            case "#48BD58":
                textView.setTextColor(resources.getColor(R.color._48bd58));
                break;
            case "#53CCC5":
                textView.setTextColor(resources.getColor(R.color._53ccc5));
                break;
            case "#55B646":
                textView.setTextColor(resources.getColor(R.color._55b646));
                break;
            case "#57B7D1":
                textView.setTextColor(resources.getColor(R.color._57b7d1));
                break;
            case "#70AD47":
                textView.setTextColor(resources.getColor(R.color._70ad47));
                break;
        }
    }

    /**
     * Turns a flat string of "label: value" pairs separated by " |" into HTML with bold labels and
     * blank lines between pairs. Trace for "Size: 3 |Type: A": the prefix gives "<B>Size: 3 |Type:
     * A", the colon step gives "<B>Size</B> : 3 |Type</B> : A", and the pipe step gives
     * "<B>Size</B> : 3<br><br></br></br><B>Type</B> : A". A null headerData is not rejected;
     * concatenation turns it into "<B>null".
     */
    public static String stringConvert(String headerData) {
        // The "<B>" prefix opens bold for the first label. Labels after it get their opening tag
        // from the pipe replacement two lines down, not from this line.
        String data = "<B>" + headerData;
        // replaceAll treats its first argument as a regex, but ':' has no special meaning there,
        // so every colon is replaced. A colon inside a value is replaced too: a time such as
        // "10:30" becomes "10</B> :30".
        data = data.replaceAll(":", "</B> :");
        // The pattern is a space followed by an escaped pipe. Without the backslashes, '|' would
        // be regex alternation and match far more than the separator. The space before the pipe is
        // consumed with it, and a pipe with no space in front, as in "3|Type", is left as it is.
        data = data.replaceAll(" \\|", "<br><br></br></br><B>");
        // The result is returned as built. No character of headerData is escaped, so any '<' or
        // '&' already in the input reaches the HTML unchanged.
        return data;
    }

    /**
     * Wraps value in a second-level heading tag. The value is inserted unchanged, and a null value
     * comes out as "<h2>null</h2>" through string concatenation.
     */
    public static String addHeader(String value) {
        return "<h2>" + value + "</h2>";
    }

    /**
     * Sets imageView to one of the bundled drawables keyed by an image file name received as a
     * string, matched exactly and case-sensitively. Each drawable name follows its key, with
     * hyphens turned into underscores and ".jpg" dropped, and some groups pad the index to two
     * digits. A key outside the list leaves imageView unchanged because there is no default, and a
     * null source throws NullPointerException at the switch.
     */
    public static void getCalImage(String source, ImageView imageView) {
        // The drawable is loaded with the activity held in the application object's
        // currentActivity field at the moment of the call, not with imageView's own context. The
        // method therefore relies on that field pointing to a live activity before it runs.
        MActivity activity = MApplication.application().currentActivity;
        switch (source) {
            // Nine female body-area groups, numbered 01 to 09 in the keys, each take indexes 0 to
            // 4. Their drawable names keep the single-digit index unpadded, e.g.
            // female_01_upper_lip_0.
            case "female-01-upper-lip-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_upper_lip_0));
                break;
            case "female-01-upper-lip-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_upper_lip_1));
                break;
            case "female-01-upper-lip-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_upper_lip_2));
                break;
            case "female-01-upper-lip-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_upper_lip_3));
                break;
            case "female-01-upper-lip-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_upper_lip_4));
                break;
            case "female-02-chin-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_chin_0));
                break;
            case "female-02-chin-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_chin_1));
                break;
            case "female-02-chin-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_chin_2));
                break;
            case "female-02-chin-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_chin_3));
                break;
            case "female-02-chin-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_chin_4));
                break;
            case "female-03-chest-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_chest_0));
                break;
            case "female-03-chest-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_chest_1));
                break;
            case "female-03-chest-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_chest_2));
                break;
            case "female-03-chest-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_chest_3));
                break;
            case "female-03-chest-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_chest_4));
                break;
            case "female-04-upper-abdomen-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_04_upper_abdomen_0));
                break;
            case "female-04-upper-abdomen-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_04_upper_abdomen_1));
                break;
            case "female-04-upper-abdomen-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_04_upper_abdomen_2));
                break;
            case "female-04-upper-abdomen-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_04_upper_abdomen_3));
                break;
            case "female-04-upper-abdomen-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_04_upper_abdomen_4));
                break;
            case "female-05-upper-back-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_05_upper_back_0));
                break;
            case "female-05-upper-back-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_05_upper_back_1));
                break;
            case "female-05-upper-back-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_05_upper_back_2));
                break;
            case "female-05-upper-back-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_05_upper_back_3));
                break;
            case "female-05-upper-back-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_05_upper_back_4));
                break;
            case "female-06-lower-back-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_06_lower_back_0));
                break;
            case "female-06-lower-back-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_06_lower_back_1));
                break;
            case "female-06-lower-back-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_06_lower_back_2));
                break;
            case "female-06-lower-back-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_06_lower_back_3));
                break;
            case "female-06-lower-back-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_06_lower_back_4));
                break;
            case "female-07-upper-arms-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_07_upper_arms_0));
                break;
            case "female-07-upper-arms-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_07_upper_arms_1));
                break;
            case "female-07-upper-arms-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_07_upper_arms_2));
                break;
            case "female-07-upper-arms-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_07_upper_arms_3));
                break;
            case "female-07-upper-arms-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_07_upper_arms_4));
                break;
            case "female-08-thighs-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_08_thighs_0));
                break;
            case "female-08-thighs-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_08_thighs_1));
                break;
            case "female-08-thighs-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_08_thighs_2));
                break;
            case "female-08-thighs-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_08_thighs_3));
                break;
            case "female-08-thighs-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_08_thighs_4));
                break;
            case "female-09-lower-abdomen-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_09_lower_abdomen_0));
                break;
            case "female-09-lower-abdomen-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_09_lower_abdomen_1));
                break;
            case "female-09-lower-abdomen-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_09_lower_abdomen_2));
                break;
            case "female-09-lower-abdomen-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_09_lower_abdomen_3));
                break;
            case "female-09-lower-abdomen-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_09_lower_abdomen_4));
                break;
            // From here on, the drawable name pads the index to two digits while the key does not:
            // "-phalynx-0.jpg" maps to _00 and "-2.jpg" maps to _02. These female groups list
            // index 0 and then 2 up to 15. A key ending in "-1.jpg" therefore matches no case and
            // leaves the view unchanged.
            case "female-10-thumb-proximal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_00));
                break;
            case "female-10-thumb-proximal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_02));
                break;
            case "female-10-thumb-proximal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_03));
                break;
            case "female-10-thumb-proximal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_04));
                break;
            case "female-10-thumb-proximal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_05));
                break;
            case "female-10-thumb-proximal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_06));
                break;
            case "female-10-thumb-proximal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_07));
                break;
            case "female-10-thumb-proximal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_08));
                break;
            case "female-10-thumb-proximal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_09));
                break;
            case "female-10-thumb-proximal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_10));
                break;
            case "female-10-thumb-proximal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_11));
                break;
            case "female-10-thumb-proximal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_12));
                break;
            case "female-10-thumb-proximal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_13));
                break;
            case "female-10-thumb-proximal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_14));
                break;
            case "female-10-thumb-proximal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_10_thumb_proximal_phalynx_15));
                break;
            // Same index layout as the group above. Widening a range means adding both a case here
            // and a drawable file of the padded name, because R.drawable only has fields for files
            // present in the resources, and a case naming a missing one does not compile.
            case "female-11-thumb-metacarpal-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_00));
                break;
            case "female-11-thumb-metacarpal-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_02));
                break;
            case "female-11-thumb-metacarpal-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_03));
                break;
            case "female-11-thumb-metacarpal-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_04));
                break;
            case "female-11-thumb-metacarpal-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_05));
                break;
            case "female-11-thumb-metacarpal-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_06));
                break;
            case "female-11-thumb-metacarpal-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_07));
                break;
            case "female-11-thumb-metacarpal-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_08));
                break;
            case "female-11-thumb-metacarpal-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_09));
                break;
            case "female-11-thumb-metacarpal-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_10));
                break;
            case "female-11-thumb-metacarpal-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_11));
                break;
            case "female-11-thumb-metacarpal-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_12));
                break;
            case "female-11-thumb-metacarpal-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_13));
                break;
            case "female-11-thumb-metacarpal-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_14));
                break;
            case "female-11-thumb-metacarpal-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_11_thumb_metacarpal_15));
                break;
            // Radius keys use the same 0, then 2 to 15 range. Two-digit indexes need no padding,
            // so "female-12-radius-10.jpg" maps straight to female_12_radius_10.
            case "female-12-radius-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_00));
                break;
            case "female-12-radius-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_02));
                break;
            case "female-12-radius-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_03));
                break;
            case "female-12-radius-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_04));
                break;
            case "female-12-radius-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_05));
                break;
            case "female-12-radius-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_06));
                break;
            case "female-12-radius-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_07));
                break;
            case "female-12-radius-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_08));
                break;
            case "female-12-radius-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_09));
                break;
            case "female-12-radius-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_10));
                break;
            case "female-12-radius-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_11));
                break;
            case "female-12-radius-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_12));
                break;
            case "female-12-radius-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_13));
                break;
            case "female-12-radius-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_14));
                break;
            case "female-12-radius-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_12_radius_15));
                break;
            // Female ulna keys leave a wider gap: after 0 the range starts at 6 and runs to 15, so
            // indexes 1 to 5 have no case.
            case "female-13-ulna-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_00));
                break;
            case "female-13-ulna-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_06));
                break;
            case "female-13-ulna-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_07));
                break;
            case "female-13-ulna-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_08));
                break;
            case "female-13-ulna-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_09));
                break;
            case "female-13-ulna-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_10));
                break;
            case "female-13-ulna-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_11));
                break;
            case "female-13-ulna-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_12));
                break;
            case "female-13-ulna-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_13));
                break;
            case "female-13-ulna-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_14));
                break;
            case "female-13-ulna-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_13_ulna_15));
                break;
            // These keys reuse the numbers 01, 02 and 03 already used by the upper-lip, chin and
            // chest groups. The words after the number tell the groups apart, so a new key must be
            // unique as a whole string. A repeated key would be rejected by the compiler as a
            // duplicate case label. The index range is 0, then 2 to 15.
            case "female-01-middle-finger-distal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_00));
                break;
            case "female-01-middle-finger-distal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_02));
                break;
            case "female-01-middle-finger-distal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_03));
                break;
            case "female-01-middle-finger-distal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_04));
                break;
            case "female-01-middle-finger-distal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_05));
                break;
            case "female-01-middle-finger-distal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_06));
                break;
            case "female-01-middle-finger-distal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_07));
                break;
            case "female-01-middle-finger-distal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_08));
                break;
            case "female-01-middle-finger-distal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_09));
                break;
            case "female-01-middle-finger-distal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_10));
                break;
            case "female-01-middle-finger-distal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_11));
                break;
            case "female-01-middle-finger-distal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_12));
                break;
            case "female-01-middle-finger-distal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_13));
                break;
            case "female-01-middle-finger-distal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_14));
                break;
            case "female-01-middle-finger-distal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_middle_finger_distal_phalynx_15));
                break;
            case "female-02-middle-finger-middle-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_00));
                break;
            case "female-02-middle-finger-middle-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_02));
                break;
            case "female-02-middle-finger-middle-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_03));
                break;
            case "female-02-middle-finger-middle-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_04));
                break;
            case "female-02-middle-finger-middle-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_05));
                break;
            case "female-02-middle-finger-middle-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_06));
                break;
            case "female-02-middle-finger-middle-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_07));
                break;
            case "female-02-middle-finger-middle-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_08));
                break;
            case "female-02-middle-finger-middle-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_09));
                break;
            case "female-02-middle-finger-middle-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_10));
                break;
            case "female-02-middle-finger-middle-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_11));
                break;
            case "female-02-middle-finger-middle-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_12));
                break;
            case "female-02-middle-finger-middle-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_13));
                break;
            case "female-02-middle-finger-middle-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_14));
                break;
            case "female-02-middle-finger-middle-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_middle_finger_middle_phalynx_15));
                break;
            case "female-03-middle-finger-proximal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_00));
                break;
            case "female-03-middle-finger-proximal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_02));
                break;
            case "female-03-middle-finger-proximal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_03));
                break;
            case "female-03-middle-finger-proximal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_04));
                break;
            case "female-03-middle-finger-proximal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_05));
                break;
            case "female-03-middle-finger-proximal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_06));
                break;
            case "female-03-middle-finger-proximal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_07));
                break;
            case "female-03-middle-finger-proximal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_08));
                break;
            case "female-03-middle-finger-proximal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_09));
                break;
            case "female-03-middle-finger-proximal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_10));
                break;
            case "female-03-middle-finger-proximal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_11));
                break;
            case "female-03-middle-finger-proximal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_12));
                break;
            case "female-03-middle-finger-proximal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_13));
                break;
            case "female-03-middle-finger-proximal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_14));
                break;
            case "female-03-middle-finger-proximal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_03_middle_finger_proximal_phalynx_15));
                break;
            // Male groups reach index 16 where the matching female groups stop at 15. Otherwise
            // the keys and padded drawable names follow the same scheme, e.g.
            // "male-10-thumb-proximal-phalynx-16.jpg" maps to male_10_thumb_proximal_phalynx_16.
            // There are no male keys for the nine upper-lip to lower-abdomen areas.
            case "male-10-thumb-proximal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_00));
                break;
            case "male-10-thumb-proximal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_02));
                break;
            case "male-10-thumb-proximal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_03));
                break;
            case "male-10-thumb-proximal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_04));
                break;
            case "male-10-thumb-proximal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_05));
                break;
            case "male-10-thumb-proximal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_06));
                break;
            case "male-10-thumb-proximal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_07));
                break;
            case "male-10-thumb-proximal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_08));
                break;
            case "male-10-thumb-proximal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_09));
                break;
            case "male-10-thumb-proximal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_10));
                break;
            case "male-10-thumb-proximal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_11));
                break;
            case "male-10-thumb-proximal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_12));
                break;
            case "male-10-thumb-proximal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_13));
                break;
            case "male-10-thumb-proximal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_14));
                break;
            case "male-10-thumb-proximal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_15));
                break;
            case "male-10-thumb-proximal-phalynx-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_10_thumb_proximal_phalynx_16));
                break;
            // Male metacarpal keys run 0, then 2 to 16, with the same two-digit padding in the
            // drawable names as the thumb group above.
            case "male-11-thumb-metacarpal-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_00));
                break;
            case "male-11-thumb-metacarpal-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_02));
                break;
            case "male-11-thumb-metacarpal-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_03));
                break;
            case "male-11-thumb-metacarpal-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_04));
                break;
            case "male-11-thumb-metacarpal-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_05));
                break;
            case "male-11-thumb-metacarpal-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_06));
                break;
            case "male-11-thumb-metacarpal-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_07));
                break;
            case "male-11-thumb-metacarpal-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_08));
                break;
            case "male-11-thumb-metacarpal-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_09));
                break;
            case "male-11-thumb-metacarpal-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_10));
                break;
            case "male-11-thumb-metacarpal-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_11));
                break;
            case "male-11-thumb-metacarpal-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_12));
                break;
            case "male-11-thumb-metacarpal-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_13));
                break;
            case "male-11-thumb-metacarpal-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_14));
                break;
            case "male-11-thumb-metacarpal-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_15));
                break;
            case "male-11-thumb-metacarpal-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_11_thumb_metacarpal_16));
                break;
            case "male-12-radius-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_00));
                break;
            case "male-12-radius-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_02));
                break;
            case "male-12-radius-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_03));
                break;
            case "male-12-radius-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_04));
                break;
            case "male-12-radius-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_05));
                break;
            case "male-12-radius-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_06));
                break;
            case "male-12-radius-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_07));
                break;
            case "male-12-radius-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_08));
                break;
            case "male-12-radius-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_09));
                break;
            case "male-12-radius-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_10));
                break;
            case "male-12-radius-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_11));
                break;
            case "male-12-radius-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_12));
                break;
            case "male-12-radius-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_13));
                break;
            case "male-12-radius-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_14));
                break;
            case "male-12-radius-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_15));
                break;
            case "male-12-radius-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_12_radius_16));
                break;
            // Male ulna keys start at 7 after index 0, one step later than the female ulna group,
            // and end at 16.
            case "male-13-ulna-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_00));
                break;
            case "male-13-ulna-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_07));
                break;
            case "male-13-ulna-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_08));
                break;
            case "male-13-ulna-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_09));
                break;
            case "male-13-ulna-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_10));
                break;
            case "male-13-ulna-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_11));
                break;
            case "male-13-ulna-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_12));
                break;
            case "male-13-ulna-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_13));
                break;
            case "male-13-ulna-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_14));
                break;
            case "male-13-ulna-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_15));
                break;
            case "male-13-ulna-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_13_ulna_16));
                break;
            // The male middle-finger groups mirror the female ones with the range 0, then 2 to 16.
            // They sit in the same switch as the female keys, so only the "male-" or "female-"
            // prefix separates, for example, the two "01-middle-finger-distal-phalynx" families.
            case "male-01-middle-finger-distal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_00));
                break;
            case "male-01-middle-finger-distal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_02));
                break;
            case "male-01-middle-finger-distal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_03));
                break;
            case "male-01-middle-finger-distal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_04));
                break;
            case "male-01-middle-finger-distal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_05));
                break;
            case "male-01-middle-finger-distal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_06));
                break;
            case "male-01-middle-finger-distal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_07));
                break;
            case "male-01-middle-finger-distal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_08));
                break;
            case "male-01-middle-finger-distal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_09));
                break;
            case "male-01-middle-finger-distal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_10));
                break;
            case "male-01-middle-finger-distal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_11));
                break;
            case "male-01-middle-finger-distal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_12));
                break;
            case "male-01-middle-finger-distal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_13));
                break;
            case "male-01-middle-finger-distal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_14));
                break;
            case "male-01-middle-finger-distal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_15));
                break;
            case "male-01-middle-finger-distal-phalynx-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_middle_finger_distal_phalynx_16));
                break;
            case "male-02-middle-finger-middle-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_00));
                break;
            case "male-02-middle-finger-middle-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_02));
                break;
            case "male-02-middle-finger-middle-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_03));
                break;
            case "male-02-middle-finger-middle-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_04));
                break;
            case "male-02-middle-finger-middle-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_05));
                break;
            case "male-02-middle-finger-middle-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_06));
                break;
            case "male-02-middle-finger-middle-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_07));
                break;
            case "male-02-middle-finger-middle-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_08));
                break;
            case "male-02-middle-finger-middle-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_09));
                break;
            case "male-02-middle-finger-middle-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_10));
                break;
            case "male-02-middle-finger-middle-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_11));
                break;
            case "male-02-middle-finger-middle-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_12));
                break;
            case "male-02-middle-finger-middle-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_13));
                break;
            case "male-02-middle-finger-middle-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_14));
                break;
            case "male-02-middle-finger-middle-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_15));
                break;
            case "male-02-middle-finger-middle-phalynx-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_middle_finger_middle_phalynx_16));
                break;
            case "male-03-middle-finger-proximal-phalynx-0.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_00));
                break;
            case "male-03-middle-finger-proximal-phalynx-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_02));
                break;
            case "male-03-middle-finger-proximal-phalynx-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_03));
                break;
            case "male-03-middle-finger-proximal-phalynx-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_04));
                break;
            case "male-03-middle-finger-proximal-phalynx-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_05));
                break;
            case "male-03-middle-finger-proximal-phalynx-6.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_06));
                break;
            case "male-03-middle-finger-proximal-phalynx-7.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_07));
                break;
            case "male-03-middle-finger-proximal-phalynx-8.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_08));
                break;
            case "male-03-middle-finger-proximal-phalynx-9.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_09));
                break;
            case "male-03-middle-finger-proximal-phalynx-10.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_10));
                break;
            case "male-03-middle-finger-proximal-phalynx-11.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_11));
                break;
            case "male-03-middle-finger-proximal-phalynx-12.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_12));
                break;
            case "male-03-middle-finger-proximal-phalynx-13.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_13));
                break;
            case "male-03-middle-finger-proximal-phalynx-14.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_14));
                break;
            case "male-03-middle-finger-proximal-phalynx-15.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_15));
                break;
            case "male-03-middle-finger-proximal-phalynx-16.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_03_middle_finger_proximal_phalynx_16));
                break;
            // Keys starting with "na-" carry no sex prefix. Each of the two views, sagittal and
            // perineal, has a "female" key and a "male" key next to indexes 1 to 5, and these
            // drawable names keep the index unpadded.
            case "na-01-sagittal-view-female.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_female));
                break;
            case "na-01-sagittal-view-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_1));
                break;
            case "na-01-sagittal-view-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_2));
                break;
            case "na-01-sagittal-view-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_3));
                break;
            case "na-01-sagittal-view-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_4));
                break;
            case "na-01-sagittal-view-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_5));
                break;
            case "na-01-sagittal-view-male.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_01_sagittal_view_male));
                break;
            case "na-02-perineal-view-female.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_female));
                break;
            case "na-02-perineal-view-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_1));
                break;
            case "na-02-perineal-view-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_2));
                break;
            case "na-02-perineal-view-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_3));
                break;
            case "na-02-perineal-view-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_4));
                break;
            case "na-02-perineal-view-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_5));
                break;
            case "na-02-perineal-view-male.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.na_02_perineal_view_male));
                break;
            // The first-panel and pubic-hair groups, for both sexes, run from 1 to 5 with no index
            // 0, unlike the body-area groups above. Their drawable names keep the single digit
            // unpadded.
            case "female-01-first-panel-view-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_first_panel_view_1));
                break;
            case "female-01-first-panel-view-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_first_panel_view_2));
                break;
            case "female-01-first-panel-view-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_first_panel_view_3));
                break;
            case "female-01-first-panel-view-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_first_panel_view_4));
                break;
            case "female-01-first-panel-view-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_01_first_panel_view_5));
                break;
            case "female-02-pubic-hair-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_pubic_hair_1));
                break;
            case "female-02-pubic-hair-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_pubic_hair_2));
                break;
            case "female-02-pubic-hair-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_pubic_hair_3));
                break;
            case "female-02-pubic-hair-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_pubic_hair_4));
                break;
            case "female-02-pubic-hair-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.female_02_pubic_hair_5));
                break;
            case "male-01-first-panel-view-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_first_panel_view_1));
                break;
            case "male-01-first-panel-view-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_first_panel_view_2));
                break;
            case "male-01-first-panel-view-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_first_panel_view_3));
                break;
            case "male-01-first-panel-view-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_first_panel_view_4));
                break;
            case "male-01-first-panel-view-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_01_first_panel_view_5));
                break;
            case "male-02-pubic-hair-1.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_pubic_hair_1));
                break;
            case "male-02-pubic-hair-2.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_pubic_hair_2));
                break;
            case "male-02-pubic-hair-3.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_pubic_hair_3));
                break;
            case "male-02-pubic-hair-4.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_pubic_hair_4));
                break;
            case "male-02-pubic-hair-5.jpg":
                imageView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.male_02_pubic_hair_5));
                // This is the last case. With no default after it, an unknown key returns without
                // touching imageView.
                break;
        }
    }

    /**
     * Returns the time from the given date to now as a decimal number of years with two places,
     * e.g. "3.25". A date in the future gives a negative string: 30 days ahead yields -2,592,000 /
     * 31,104,000 = -0.0833, printed as "-0.08".
     */
    public static String getAge(int _year, int _month, int _day) {

        // now is created first and dob second, and both start at the current instant. set later
        // replaces only year, month and day, so dob keeps the current time of day and the
        // difference comes out as whole days, give or take the milliseconds between the two calls
        // and any daylight-saving shift.
        Calendar now = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();

        // Calendar months are zero-based, so _month 0 is January and 11 is December. The default
        // calendar is lenient, so out-of-range fields roll over instead of failing: month 12
        // becomes January of the next year and day 0 becomes the last day of the previous month.
        dob.set(_year, _month, _day);

        // The difference is positive for a date in the past and negative for one in the future;
        // nothing here clamps it.
        long ageInMillis = now.getTimeInMillis() - dob.getTimeInMillis();

        // Integer division drops the leftover milliseconds toward zero, which does not change the
        // two printed decimals. Example: 30 days is 2,592,000,000 ms, i.e. 2,592,000 s, which
        // gives 0.0833 years and the string "0.08".
        long timeInSeconds = ageInMillis / 1000;

        // The decimal separator is "." in any device locale, since callers read the age back
        // with parseDouble. Its rounding is HALF_EVEN, unlike the HALF_DOWN used by roundOff. The
        // pattern always gives two decimals and at least one integer digit, e.g. "0.50".
        DecimalFormat decim = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        // 31,104,000 is the number of seconds in a 360-day year. Example: 365 days is 31,536,000 s,
        // which gives 31,536,000 / 31,104,000 = 1.0139 and returns "1.01".
        double years = timeInSeconds / 31104000.0;

        // Logs the same text that is returned, under the tag "GlobalUtils". format runs twice on
        // the same double and gives the same string both times.
        Log.d(GlobalUtils.class.getSimpleName(), "getAge: " + decim.format(years));

        return decim.format(years);

    }

    /**
     * Rounds to one decimal place and returns BigDecimal.toString, so a whole number keeps a
     * trailing zero: 3.0 gives "3.0". new BigDecimal(double) takes the exact binary value, so
     * HALF_DOWN only decides ties that are exact in binary. 0.25 gives "0.2" and -0.25 gives
     * "-0.2", while 0.15 is stored just below 0.15 and gives "0.1" by plain rounding.
     */
    public static String roundOff(double value) {
        // A NaN or infinite value makes the BigDecimal constructor throw NumberFormatException,
        // and nothing here catches it.
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_DOWN).toString();
    }

    /**
     * Uses the same rounding with a caller-chosen number of places. With place 0 there is no
     * decimal point: 2.5 gives "2", since the tie goes toward zero. A negative place rounds left
     * of the point, and toString then switches to exponent form, so roundOff(123, -1) gives
     * "1.2E+2".
     */
    public static String roundOff(double value, int place) {
        return new BigDecimal(value).setScale(place, RoundingMode.HALF_DOWN).toString();
    }

    /**
     * Returns the nearest whole number as a double, with halves going up, because Math.round
     * computes floor(val + 0.5). Traces: 2.4 gives 2.0, 2.5 gives 3.0, and -2.5 gives -2.0, since
     * floor(-2.0) is -2.
     */
    public static double growthRoundOff(double val) {
        // Math.round returns a long for a double argument, and the cast narrows it to int before
        // the value is widened back to double. val therefore has to stay within the int range for
        // fl to track it.
        double fl = (int) Math.round(val);
        // Trace for 7.5: fl is 8.0 and 7.5 - 8.0 = -0.5, which is below 0.5, so 8.0 is returned.
        // For NaN, Math.round gives 0 and any comparison with NaN is false, so NaN reaches the
        // last line and yields 0.5.
        if (val - fl < 0.5) {
            return fl;
        }
        return fl + 0.5;
    }

    /**
     * Returns val rounded to the nearest whole number with halves going up, as a double: 3.49
     * gives 3.0, 3.5 gives 4.0 and -3.5 gives -3.0. fl stays an int here and is widened to double
     * when returned.
     */
    public static double greaterThanPointFiveRoundOff(double val) {
        // Same half-up rounding and int clamping as in growthRoundOff.
        int fl = (int) Math.round(val);
        // Trace for 3.5: Math.round gives 4 and 3.5 - 4 = -0.5 is below 0.5, so 4 comes back. For
        // NaN, Math.round returns 0 and the comparison is false, so the last line returns 1.0.
        if (val - fl < 0.5) {
            return fl;
        }
        return fl + 1;
    }

    /**
     * Returns true when the id is anything other than null or "0", or when the app-wide expiry
     * date lies after now; either is enough. Examples: "12" with no expiry date gives true, "0"
     * with an expiry tomorrow gives true, and null with an expiry yesterday, or with no expiry
     * date at all, gives false.
     */
    public static boolean isLessonAvailable(String subscriptionId) {
        // The null test comes before equals, so a null id counts as not purchased instead of
        // throwing.
        boolean isPurchased = subscriptionId != null && !subscriptionId.equals("0");
        // The expiry date is fetched from the application object on every call, even when the id
        // alone already decides the result.
        Date expiryDate = MApplication.application().subscriptionExpiryDate();
        // The null check on expiryDate comes before after, which would throw on a null reference.
        // after is strict, so an expiry equal to the current instant counts as passed.
        if (isPurchased || (expiryDate != null && expiryDate.after(new Date()))) {
            return true;
        }
        return false;
    }

    /**
     * Maps a numeric style code to a typeface through the MTypeFace overload below. Codes 0 to 9
     * pick a weight and italic pairing, except 6, which has no case. The argument in each call is
     * an MTypeFace constant, so overload resolution picks the other method and this one does not
     * recurse.
     */
    public static void setFontTypeFace(TextView textView, int textStyle) {

        switch (textStyle) {
            case 0:
                setFontTypeFace(textView, MTypeFace.BOLD);
                break;
            case 1:
                setFontTypeFace(textView, MTypeFace.BOLD_ITALIC);
                break;
            case 2:
                setFontTypeFace(textView, MTypeFace.EXTRA_BOLD);
                break;
            case 3:
                setFontTypeFace(textView, MTypeFace.EXTRA_BOLD_ITALIC);
                break;
            case 4:
                setFontTypeFace(textView, MTypeFace.LIGHT);
                break;
            case 5:
                setFontTypeFace(textView, MTypeFace.LIGHT_ITALIC);
                break;
            case 7:
                setFontTypeFace(textView, MTypeFace.REGULAR_ITALIC);
                break;
            case 8:
                setFontTypeFace(textView, MTypeFace.SEMIBOLD);
                break;
            case 9:
                setFontTypeFace(textView, MTypeFace.SEMIBOLD_ITALIC);
                break;
            // Code 6, negative codes and codes above 9 end here with REGULAR, so an unknown style
            // still sets a font instead of leaving the old one in place.
            default:
                setFontTypeFace(textView, MTypeFace.REGULAR);
                break;
        }
    }

    /**
     * Looks the typeface up through the application object and applies it. Any exception from the
     * lookup, from setTypeface or from a null textView is printed and swallowed, so textView keeps
     * its previous typeface and the caller gets no signal that the call failed.
     */
    public static void setFontTypeFace(TextView textView, MTypeFace textStyle) {
        try {
            textView.setTypeface(MApplication.application().getFontTypeFace(textStyle));
        } catch (Exception e) {
            // printStackTrace writes to standard error, which Android routes to the system log;
            // execution then continues after the call as if it had succeeded.
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the activity's window by using the window token of the focused
     * view. The activity must not be null, since getSystemService and getCurrentFocus are called
     * on it directly.
     */
    public static void hideKeyboard(Activity activity) {
        // INPUT_METHOD_SERVICE is the key whose service is an InputMethodManager, which is why the
        // cast holds.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view in the activity's window has focus.
        View v = activity.getCurrentFocus();

        // When nothing has focus, a new View built on the activity gives an object to call
        // getWindowToken on, so that call cannot hit a null reference. That view is not attached
        // to a window, so its token is null and the hide request then carries no token.
        if (v == null)
            v = new View(activity);

        // Flag 0 asks for no special hide conditions, and the boolean that hideSoftInputFromWindow
        // returns is ignored.
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
