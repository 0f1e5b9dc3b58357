package com.galdatro.base.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.galdatro.base.db.entity.Calculator;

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

}
