// Stand-in for MPAndroidChart 3.1's ILineDataSet, written from the app's callers: line, point
// circle and fill style of a line series.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getLineWidth();
    int getCircleColor(int index);
    int getCircleHoleColor();
    float getCircleRadius();
    float getCircleHoleRadius();
    boolean isDrawCirclesEnabled();
    boolean isDrawCircleHoleEnabled();
    boolean isDrawFilledEnabled();
    int getFillColor();
    Drawable getFillDrawable();
}
