/*
 * Sets up a pie chart once when the manager is built, then fills it with one data set in either a
 * solid or a ring style. Both show methods label the data set with type, use the given colors for
 * the slices and their value text, place names and values outside the slices on leader lines, and
 * assign the result to the chart.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.graphics.Color

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartManager(
    private val pieChart: PieChart,
    val type: String,
    val percent: Int
) {

    /**
     * Setup runs at construction, so every later show call starts from it and only changes the
     * hole.
     */
    init {
        initPieChart()
    }

    private fun initPieChart() {
        // The 15 units above and below leave room for the labels drawn outside the slices.
        pieChart.setExtraOffsets(0f, 15f, 0f, 15f)
        pieChart.isDrawHoleEnabled = false
        val mLegend = pieChart.legend
        mLegend.isEnabled = false
        pieChart.isRotationEnabled = false //为true时可旋转
        val description = pieChart.description
        description.isEnabled = false //是否显示右下角标签
        pieChart.isDrawEntryLabels = true //设置饼状Item上显示内容，
        pieChart.setEntryLabelTextSize(10f)
        pieChart.setEntryLabelColor(Color.parseColor("#788aa4"))
        //设置动画效果  1000为一秒
        pieChart.animateXY(1000, 1000)
    }

    fun showSolidPieChart(yvals: List<PieEntry>, colors: MutableList<Int>) {

        pieChart.setDrawHoleEnabled(false)

        // The legend is off, so type does not appear there.
        val dataSet = PieDataSet(yvals, type)
        dataSet.colors = colors
        dataSet.setDrawValues(true) //是否显示数据
        dataSet.valueTextSize = 10f
        // The same list colors both slices and values, so each value matches its slice.
        dataSet.valueTextColors = colors
        dataSet.valueLinePart1Length = 0.9f //设置折线的长度
        dataSet.valueLinePart2Length = 2.7f
        dataSet.valueLinePart1OffsetPercentage = 105f //设置折线起始位置的偏移
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE //设置名称到外面
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE //设置数值到外面
        dataSet.sliceSpace = 1f //设置扇形之间的间距
        dataSet.selectionShift = 2f //选中时扇形的偏移距离
        val data = PieData(dataSet)
        pieChart.data = data
    }

    fun showRingPieChart(yvals: List<PieEntry>, colors: MutableList<Int>) {

        pieChart.setDrawHoleEnabled(true)
        // The hole takes 77 percent of the radius, leaving a thin ring with shorter leader lines
        // than the solid style.
        pieChart.holeRadius = 77f

        val dataSet = PieDataSet(yvals, type)
        dataSet.colors = colors
        dataSet.setDrawValues(true) //是否显示数据
        dataSet.valueTextSize = 10f
        dataSet.valueTextColors = colors
        dataSet.valueLinePart1Length = 0.3f //设置折线的长度
        dataSet.valueLinePart2Length = 1.0f
        dataSet.valueLinePart1OffsetPercentage = 105f //设置折线起始位置的偏移
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE //设置名称到外面
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE //设置数值到外面
        dataSet.sliceSpace = 1f //设置扇形之间的间距
        dataSet.selectionShift = 2f //选中时扇形的偏移距离
        val data = PieData(dataSet)
        pieChart.data = data
    }

}
