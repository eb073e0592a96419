// Stand-in for AAChartCore-Kotlin's AAChartModel, written from the app's one caller: the chart
// options AAChartView draws (type, series, colors); the other options are accepted and ignored.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    public AAChartType chartType;
    public Object[] series = new Object[0];
    public Object[] colorsTheme = new Object[0];

    public AAChartModel chartType(AAChartType prop) { chartType = prop; return this; }
    public AAChartModel borderRadius(float prop) { return this; }
    public AAChartModel legendEnabled(boolean prop) { return this; }
    public AAChartModel tooltipEnabled(boolean prop) { return this; }
    public AAChartModel yAxisLabelsEnabled(boolean prop) { return this; }
    public AAChartModel series(Object[] prop) { series = prop != null ? prop : new Object[0]; return this; }
    public AAChartModel colorsTheme(Object[] prop) { colorsTheme = prop != null ? prop : new Object[0]; return this; }
}
