// Stand-in for MPAndroidChart 3.1's DataSet (with its BaseDataSet), written from the app's callers:
// a labelled list of entries, its min/max, colors, value text style and value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }
    };

    protected List<T> mEntries;
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private int[] mGradientColor;
    private final String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    private Legend.LegendForm mForm = Legend.LegendForm.SQUARE;
    private float mFormSize = Float.NaN;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = new MPPointF();
    protected float mValueTextSize = Utils.convertDpToPixel(9f);
    protected boolean mVisible = true;
    protected float mYMax = -Float.MAX_VALUE, mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE, mXMin = Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        // The library's BaseDataSet starts with a different default color than this stub.
        mColors.add(Color.rgb(64, 158, 255));
        mValueColors.add(Color.BLACK);
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            if (e == null) continue;
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }
    @Override public int getEntryIndex(T e) { return mEntries.indexOf(e); }
    @Override public String getLabel() { return mLabel; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }
    @Override public List<Integer> getColors() { return mColors; }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    /** Bars are filled with a gradient from startColor (bottom) to endColor (top). */
    public void setGradientColor(int startColor, int endColor) {
        // Stored as a two-element int array and returned as such; MPAndroidChart stores and
        // returns a GradientColor object.
        mGradientColor = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() { return mGradientColor; }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    @Override public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }

    @Override
    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    @Override public void setValueTextColors(List<Integer> colors) { mValueColors = colors; }
    public List<Integer> getValueTextColors() { return mValueColors; }
    /** Value text size in dp. */
    @Override public void setValueTextSize(float size) { mValueTextSize = Utils.convertDpToPixel(size); }
    @Override public int getValueTextColor() { return mValueColors.get(0); }
    @Override public int getValueTextColor(int index) { return mValueColors.get(index % mValueColors.size()); }
    @Override public float getValueTextSize() { return mValueTextSize; }

    /** Legend form and size (dp) of the set, kept for the app; the legend draws its own. */
    public void setForm(Legend.LegendForm form) { mForm = form; }
    public Legend.LegendForm getForm() { return mForm; }
    public void setFormSize(float size) { mFormSize = size; }
    public float getFormSize() { return mFormSize; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    @Override public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    @Override public boolean isDrawIconsEnabled() { return mDrawIcons; }
    /** Offset of the entries' icons (kept; the bar renderer puts icons next to the value without it). */
    public void setIconsOffset(MPPointF offset) { mIconsOffset = offset; }
    public MPPointF getIconsOffset() { return mIconsOffset; }
    /**
     * Always true here, since nothing in this stub changes mVisible; MPAndroidChart's setVisible
     * can hide a set.
     */
    @Override public boolean isVisible() { return mVisible; }
}
