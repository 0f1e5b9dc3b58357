package com.galdatro.base.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galdatro.base.R;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.util.AppDialogUtils;

/**
 * Base for calculator screens. It reads the Calculator passed under ARG_SELECTED_CALCULATOR, and
 * the field stays null if that extra is absent.
 */
public abstract class CalculatorActivity extends MActivity {

    public static final String ARG_SELECTED_CALCULATOR = "selectedCalculator";

    protected Calculator selectedCalculator;

    @Override
    protected void getArguments(@NonNull Bundle arguments) {
        selectedCalculator = (Calculator) arguments.getSerializable(ARG_SELECTED_CALCULATOR);
    }

    /**
     * Runs a submit handler. A field that holds no number, such as a lone "." or "-", makes its
     * parse throw, and the submission is refused with a message instead.
     */
    protected void submitNumbers(Runnable submit) {
        try {
            submit.run();
        } catch (NumberFormatException e) {
            AppDialogUtils.showMessageInfoWithOkButtonDialog(getString(R.string.enter_valid_numbers), null);
        }
    }

}
