// Stand-in for MPAndroidChart 3.1's BarEntry, written from the app's callers: a bar value, or a
// stacked bar whose y is the sum of its values.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y);
        setData(data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y);
        setIcon(icon);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }

    /** The stacked values, or null for a plain bar. */
    public float[] getYVals() { return mYVals; }
}
