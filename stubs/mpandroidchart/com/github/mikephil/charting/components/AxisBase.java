/*
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that GraphActivity
 * calls. Charts keep the data they are given and draw each data set as a plain line.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Every setter here ignores its argument, whereas MPAndroidChart stores the axis setting.
 */
public class AxisBase {

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
    }
}
