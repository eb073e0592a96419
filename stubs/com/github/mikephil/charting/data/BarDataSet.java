// Stand-in for MPAndroidChart 3.1's BarDataSet, written from the app's callers: bar entries with
// shadow, border and highlight alpha.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
    /** Border width in dp. */
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    @Override public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderColor(int color) { mBarBorderColor = color; }
    @Override public int getBarBorderColor() { return mBarBorderColor; }
    /** Alpha (0-255) of the overlay drawn on a highlighted bar. */
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
}
