// Stand-in for MPAndroidChart 3.1's BarDataSet, written from the app's callers: bar entries with a
// highlight alpha; shadow and border keep their defaults (the app sets neither).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override public int getBarShadowColor() { return Color.rgb(215, 215, 215); }
    /** Border width in dp. */
    @Override public float getBarBorderWidth() { return 0f; }
    @Override public int getBarBorderColor() { return Color.BLACK; }
    /** Alpha (0-255) of the overlay drawn on a highlighted bar. */
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
}
