// Stand-in for MPAndroidChart 3.1's ChartData, written from the app's callers: the data sets of a
// chart, their joint min/max (per y axis), and setters that apply to every set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax, mYMin, mXMax, mXMin;
    private float mLeftMax, mLeftMin, mRightMax, mRightMin;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> sets) {
        mDataSets = sets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mYMax = mLeftMax = mRightMax = mXMax = -Float.MAX_VALUE;
        mYMin = mLeftMin = mRightMin = mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mYMax = Math.max(mYMax, set.getYMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mXMin = Math.min(mXMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftMax = Math.max(mLeftMax, set.getYMax());
                mLeftMin = Math.min(mLeftMin, set.getYMin());
            } else {
                mRightMax = Math.max(mRightMax, set.getYMax());
                mRightMin = Math.min(mRightMin, set.getYMin());
            }
        }
        if (mYMax == -Float.MAX_VALUE) mYMax = mYMin = mXMax = mXMin = 0f;
        // an axis without sets shows the other axis' range
        if (mLeftMax == -Float.MAX_VALUE) { mLeftMax = mRightMax; mLeftMin = mRightMin; }
        if (mRightMax == -Float.MAX_VALUE) { mRightMax = mLeftMax; mRightMin = mLeftMin; }
        if (mLeftMax == -Float.MAX_VALUE) { mLeftMax = mRightMax = mYMax; mLeftMin = mRightMin = mYMin; }
    }

    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftMin : mRightMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftMax : mRightMax;
    }

    public int getDataSetCount() { return mDataSets.size(); }
    public List<T> getDataSets() { return mDataSets; }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
        calcMinMax();
    }

    public boolean removeDataSet(T d) {
        boolean removed = d != null && mDataSets.remove(d);
        if (removed) calcMinMax();
        return removed;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    /** The entry of the highlighted set whose x (and, if several, y) matches the highlight. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Only an exact x match is found here, so a highlight between entries gives null;
            // MPAndroidChart instead looks up the entry with the closest x.
            if (e.getX() != h.getX()) continue;
            if (found == null || e.getY() == h.getY()) found = e;
        }
        return found;
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) set.setValueFormatter(f);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        for (T set : mDataSets) set.setValueTextColors(colors);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) {
            // Only sets that extend this stub's DataSet are changed, and any other IDataSet keeps
            // its flag; in MPAndroidChart, IDataSet has setHighlightEnabled, so every set is
            // changed.
            if (set instanceof DataSet) ((DataSet<?>) set).setHighlightEnabled(enabled);
        }
    }

    /** True when every set can be highlighted. */
    public boolean isHighlightEnabled() {
        for (T set : mDataSets) if (!set.isHighlightEnabled()) return false;
        return true;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }
}
