/*
 * Builds a Dialog whose only content is an indeterminate ProgressBar. With setCancelable(false),
 * neither back nor a touch outside closes it, so only a dismiss call from code does.
 */
package com.galdatro.base.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A blocking progress dialog: a spinner that the user cannot cancel.
 */
public class MProgressBar extends Dialog {

    public MProgressBar(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
