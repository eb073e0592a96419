// Stand-in for AAChartCore-Kotlin's AASeriesElement, written from the app's one caller: a series
// with its size (percent of the view), inner size (hole, percent of the size) and data points
// ([name, number] pairs or plain numbers); point selection, mouse tracking and data labels are
// accepted and ignored.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels;

public class AASeriesElement {
    public float size = 100f;
    public float innerSize = 0f;
    public Object[] data = new Object[0];

    public AASeriesElement size(float prop) { size = prop; return this; }
    public AASeriesElement innerSize(float prop) { innerSize = prop; return this; }
    public AASeriesElement allowPointSelect(boolean prop) { return this; }
    public AASeriesElement enableMouseTracking(boolean prop) { return this; }
    public AASeriesElement dataLabels(AADataLabels prop) { return this; }
    public AASeriesElement data(Object[] prop) { data = prop != null ? prop : new Object[0]; return this; }
}
