// Stand-in for AAChartCore-Kotlin's AAChartModel, written from the app's one caller: the chart
// options kept for AAChartView (type, series, colors, and flags the stand-in does not draw).
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    public AAChartType chartType;
    public float borderRadius;
    public boolean legendEnabled = true;
    public boolean tooltipEnabled = true;
    public boolean yAxisLabelsEnabled = true;
    public Object[] series = new Object[0];
    public Object[] colorsTheme = new Object[0];

    public AAChartModel chartType(AAChartType prop) { chartType = prop; return this; }
    public AAChartModel borderRadius(float prop) { borderRadius = prop; return this; }
    public AAChartModel legendEnabled(boolean prop) { legendEnabled = prop; return this; }
    public AAChartModel tooltipEnabled(boolean prop) { tooltipEnabled = prop; return this; }
    public AAChartModel yAxisLabelsEnabled(boolean prop) { yAxisLabelsEnabled = prop; return this; }
    public AAChartModel series(Object[] prop) { series = prop != null ? prop : new Object[0]; return this; }
    public AAChartModel colorsTheme(Object[] prop) { colorsTheme = prop != null ? prop : new Object[0]; return this; }
}
