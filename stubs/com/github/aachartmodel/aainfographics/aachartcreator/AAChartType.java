// Stand-in for AAChartCore-Kotlin's AAChartType, written from the app's one caller
// (ScoreRateDetailActivity): the chart type of an AAChartModel.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Pie
}
