/*
 * Builds its AlertDialog on MApplication's currentActivity field, so the dialog belongs to
 * whatever activity was stored there when the call is made.
 */
package com.galdatro.base.util;

import androidx.appcompat.app.AlertDialog;

import com.galdatro.base.MApplication;
import com.galdatro.base.helper.AlertDialogClickListener;

/**
 * Message dialogs shown on the screen in front.
 */
public class AppDialogUtils {

    /**
     * Shows the message with one OK button; the listener, when given, runs after OK.
     */
    public static void showMessageInfoWithOkButtonDialog(String message, AlertDialogClickListener listener) {
        new AlertDialog.Builder(MApplication.application().currentActivity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The dialog is dismissed before the listener runs, so the listener starts
                    // with it already closed.
                    dialog.dismiss();
                    // A null listener makes the dialog a plain notice with no follow-up.
                    if (listener != null) {
                        listener.onClickOfAlertDialogPositive();
                    }
                })
                .show();
    }
}
