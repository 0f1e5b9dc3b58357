/*
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that GraphActivity
 * calls. Charts keep the data they are given and draw each data set as a plain line.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        SQUARE
    }

    /**
     * These setters ignore their arguments, whereas MPAndroidChart stores legend styling.
     */
    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setForm(LegendForm form) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawInside(boolean enabled) {
    }
}
