/*
 * Wraps a LineChart and gives it a fixed style on construction: the left axis draws a zero line
 * but no grid, the right axis, legend and description are hidden, scaling is off, and the x axis
 * sits at the bottom. It sets no data; callers fill the chart after construction.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis

class LineChartManager constructor(val lineChart: LineChart) {

    /**
     * 初始化LineChart
     */
    private fun initLineChart() {
        lineChart.apply {
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawZeroLine(true)
                zeroLineWidth = 1f
                zeroLineColor = Color.parseColor("#e0e7ff")
                axisLineWidth = 1f
                axisLineColor = Color.parseColor("#e0e7ff")
                //保证0位于X轴线上面
                spaceBottom = 0f
                textColor = Color.parseColor("#999999")
            }
            axisRight.apply {
                isEnabled = false
            }
            //不显示图例
            legend.apply {
                isEnabled = false
            }
            //不显示描述
            description.apply {
                isEnabled = false
            }
            //不支持缩放
            setScaleEnabled(false)
            xAxis.apply {
                axisLineWidth = 1f
                axisLineColor = Color.parseColor("#e0e7ff")
                position = XAxis.XAxisPosition.BOTTOM
                //防止X轴数据重复
                granularity = 1f
                //不绘制X轴网格线
                setDrawGridLines(false)
                textSize = 10f
                textColor = Color.parseColor("#333333")
            }
        }
    }

    /**
     * Runs at construction, after the lineChart property is assigned, so the styling is in place
     * before any caller adds data.
     */
    init {
        initLineChart()
    }
}
