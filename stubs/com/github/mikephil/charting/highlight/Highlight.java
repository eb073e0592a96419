// Stand-in for MPAndroidChart 3.1's Highlight, written from the app's callers: which value of which
// data set is selected.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;
    private YAxis.AxisDependency mAxis;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, int dataSetIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        mAxis = axis;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
    public YAxis.AxisDependency getAxis() { return mAxis; }

    public boolean equalTo(Highlight h) {
        // Compares y here; MPAndroidChart's equalTo compares the stack and data indexes instead of
        // y.
        return h != null && h.mDataSetIndex == mDataSetIndex && h.mX == mX && h.mY == mY;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex;
    }
}
