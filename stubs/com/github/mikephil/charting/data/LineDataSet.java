// Stand-in for MPAndroidChart 3.1's LineDataSet (with its LineRadarDataSet), written from the app's
// callers: line mode and width, point circles and fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * Lacks the STEPPED mode that MPAndroidChart's LineDataSet.Mode has.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = Color.WHITE;
    /**
     * Defaults to 4 dp here, with a 2 dp hole; MPAndroidChart defaults to 8 dp and 4 dp.
     */
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(2f);
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.convertDpToPixel(1f);
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(64, 158, 255);
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(64, 158, 255));
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }

    /** Line width in dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, width)));
    }

    @Override public float getLineWidth() { return mLineWidth; }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    public int getCircleColor() { return mCircleColors.get(0); }
    @Override public int getCircleColor(int index) { return mCircleColors.get(index % mCircleColors.size()); }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    @Override public int getCircleHoleColor() { return mCircleHoleColor; }
    /** Radius in dp. */
    public void setCircleRadius(float radius) { mCircleRadius = Utils.convertDpToPixel(radius); }
    @Override public float getCircleRadius() { return mCircleRadius; }
    /** Radius in dp. */
    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = Utils.convertDpToPixel(radius); }
    @Override public float getCircleHoleRadius() { return mCircleHoleRadius; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setFillColor(int color) { mFillColor = color; mFillDrawable = null; }
    @Override public int getFillColor() { return mFillColor; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
}
