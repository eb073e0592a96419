// Stand-in for MPAndroidChart 3.1's BarDataProvider, written from the app's callers: what a bar
// renderer asks of its chart (BarChart, CombinedChart).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {
    BarData getBarData();

    /** No chart draws bar shadows; the app's renderers still ask. */
    default boolean isDrawBarShadowEnabled() { return false; }

    Transformer getTransformer(YAxis.AxisDependency axis);

    boolean isInverted(YAxis.AxisDependency axis);

    ChartData<?> getData();
}
