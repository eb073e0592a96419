// Stand-in for MPAndroidChart 3.1's YAxis, written from the app's callers: side (left/right), labels
// outside the content, space above/below the data (percent of the range), zero line and width limit.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    protected boolean mDrawZeroLine = false;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;
    private final AxisDependency mAxisDependency;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    /** Labels are always outside the content (the only position the app sets). */
    public YAxisLabelPosition getPosition() { return YAxisLabelPosition.OUTSIDE_CHART; }
    public void setPosition(YAxisLabelPosition pos) { }
    /** The top and bottom labels are always drawn (asked by the app's renderers). */
    public boolean isDrawTopYLabelEntryEnabled() { return true; }
    public boolean isDrawBottomYLabelEntryEnabled() { return true; }
    public void setSpaceTop(float percent) { mSpacePercentTop = percent; }
    public void setSpaceBottom(float percent) { mSpacePercentBottom = percent; }
    public float getSpaceBottom() { return mSpacePercentBottom; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    /** Same as setDrawZeroLine; lets Kotlin callers write "isDrawZeroLineEnabled = ...". */
    public void setDrawZeroLineEnabled(boolean enabled) { mDrawZeroLine = enabled; }
    public int getZeroLineColor() { return mZeroLineColor; }
    public void setZeroLineColor(int color) { mZeroLineColor = color; }
    public float getZeroLineWidth() { return mZeroLineWidth; }
    public void setZeroLineWidth(float dp) { mZeroLineWidth = Utils.convertDpToPixel(dp); }
    public float getMaxWidth() { return mMaxWidth; }
    /** Maximum width of the axis labels in dp. */
    public void setMaxWidth(float dp) { mMaxWidth = dp; }

    /** Width the labels need beside the content (0 when the axis draws nothing outside). */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        float width = p.measureText(getLongestLabel()) + getXOffset() * 2f;
        float max = mMaxWidth;
        if (max > 0f && max != Float.POSITIVE_INFINITY) max = Utils.convertDpToPixel(max);
        return Math.min(width, max > 0f ? max : width);
    }

    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled();
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin, max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
            range = 2f;
        }
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - range / 100f * mSpacePercentBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
