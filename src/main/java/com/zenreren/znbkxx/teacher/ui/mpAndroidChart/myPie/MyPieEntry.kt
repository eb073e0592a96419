package com.zenreren.znbkxx.teacher.ui.mpAndroidChart.myPie

/**
 * 自定义饼状图的一块: percentage is the share out of 100, label/labelx/labely are the texts
 * MyPieView draws beside the slice. MyPieView fills in color, currentStartAngle and sweepAngle.
 */
class MyPieEntry(val percentage: Float, val label: String, val labelx: String, val labely: String) {
    var color = 0
    var currentStartAngle = 0f
    var sweepAngle = 0f
}
