/*
 * Offers two static UI shortcuts that reach resources through the MApplication singleton instead
 * of a passed-in Context.
 */
package com.galdatro.base.util;

import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.galdatro.base.MApplication;

public class MUIUtil {

    public static void showToast(@StringRes int stringId) {
        // Uses the application's currentActivity as the Context, so one must be set at the time of
        // the call.
        Toast.makeText(MApplication.application().currentActivity, stringId, Toast.LENGTH_SHORT).show();
    }

    @ColorInt
    public static int getColor(@ColorRes int colorId){
        return MApplication.application().getColor(colorId);
    }
}
