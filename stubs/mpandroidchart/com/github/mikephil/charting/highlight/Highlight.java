/*
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that GraphActivity
 * calls. Charts keep the data they are given and draw each data set as a plain line.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private int dataSetIndex;

    /**
     * Always 0 here, whereas MPAndroidChart gives the index of the touched data set.
     */
    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
