/*
 * Applies a fixed MPAndroidChart style to the given BarChart as soon as the manager is
 * constructed. Only the left Y axis and the bottom X axis are drawn, with no grid lines, legend,
 * description or scaling gestures. No data is set here, so the caller fills the chart afterwards.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

class BarChartManager(val barChart: BarChart) {

        init {
            initBarChart()
        }

        private fun initBarChart() {
            //设置左侧坐标轴
            val leftAxis: YAxis = barChart.getAxisLeft()
            leftAxis.setDrawGridLines(false) //不绘制y轴网格线
            // The zero line and a spaceBottom of 0 start the bars at the axis bottom, with a
            // baseline in the same #e0e7ff as the axis line.
            leftAxis.setDrawZeroLine(true)
            leftAxis.zeroLineWidth = 1f
            leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
            leftAxis.axisLineWidth = 1f
            leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
            leftAxis.spaceBottom = 0f
            leftAxis.textColor = Color.parseColor("#999999")

            //设置右侧坐标轴
            val rightAxis: YAxis = barChart.getAxisRight()
            rightAxis.isEnabled = false

            //设置 柱状图 无图例和描述文本
            val legend: Legend = barChart.getLegend()
            legend.setEnabled(false)

            val description: Description = barChart.getDescription()
            description.setEnabled(false)

            //设置手势
            barChart.setScaleEnabled(false)

            //设置底部x轴
            val xAxis: XAxis = barChart.getXAxis()
            xAxis.axisLineWidth = 1f
            xAxis.axisLineColor = Color.parseColor("#e0e7ff")
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // A granularity of 1 keeps the X axis from placing labels between whole-number entry
            // positions.
            xAxis.setGranularity(1f) //设置坐标轴颗粒度
            xAxis.setDrawGridLines(false)
            xAxis.textSize = 10f
            xAxis.textColor = Color.parseColor("#333333")
        }

}
