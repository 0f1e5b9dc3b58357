/*
 * Callback run when the positive button of an alert dialog is pressed.
 */
package com.galdatro.base.helper;

public interface AlertDialogClickListener {
    void onClickOfAlertDialogPositive();
}
