// Stand-in for MPAndroidChart 3.1's IDataSet, written from the app's callers: the entries of one
// series with their colors, value text style and formatter.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    void calcMinMax();
    int getEntryCount();
    T getEntryForIndex(int index);
    int getEntryIndex(T e);
    String getLabel();
    YAxis.AxisDependency getAxisDependency();
    void setAxisDependency(YAxis.AxisDependency dependency);
    int getColor();
    int getColor(int index);
    List<Integer> getColors();
    /**
     * No setHighlightEnabled here, unlike MPAndroidChart's IDataSet; only DataSet has that setter.
     */
    boolean isHighlightEnabled();
    ValueFormatter getValueFormatter();
    void setValueFormatter(ValueFormatter f);
    void setValueTextColor(int color);
    void setValueTextColors(List<Integer> colors);
    void setValueTextSize(float size);
    int getValueTextColor();
    int getValueTextColor(int index);
    float getValueTextSize();
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    void setDrawIcons(boolean enabled);
    boolean isDrawIconsEnabled();
    boolean isVisible();
}
