// Stand-in for MPAndroidChart 3.1's CombinedData, written from the app's callers: bar data and line
// data drawn in one chart; its data sets are the bar sets followed by the line sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() { return mBarData; }
    public LineData getLineData() { return mLineData; }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        if (mBarData != null) mDataSets.addAll(mBarData.getDataSets());
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
        if (mBarData != null) mBarData.notifyDataChanged();
        if (mLineData != null) mLineData.notifyDataChanged();
        calcMinMax();
    }
}
