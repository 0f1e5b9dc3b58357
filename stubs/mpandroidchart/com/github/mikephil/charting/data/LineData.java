/*
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that GraphActivity
 * calls. Charts keep the data they are given and draw each data set as a plain line.
 */
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * A bad index throws here, whereas MPAndroidChart returns null.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }

    public int getDataSetCount() {
        return dataSets.length;
    }

    public void notifyDataChanged() {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
