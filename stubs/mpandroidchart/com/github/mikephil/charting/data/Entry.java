/*
 * Stand-in for MPAndroidChart, which no registry here serves: only the members that GraphActivity
 * calls. Charts keep the data they are given and draw each data set as a plain line.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
