package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyFeature
import com.zenreren.znbkxx.teacher.cognitivediagnosis.LineChartManager

/**
 * 学习特征折线图: one line for the grade's excellent students (showLineChart) and one for the class
 * (addLine), one point per day of the feature, the days on the x axis. The chart is styled by
 * LineChartManager.
 */
abstract class StudyFeatureLineChartManager(private val lineChart: LineChart) {

    private val dataSets = ArrayList<ILineDataSet>()
    private var days: List<String> = emptyList()

    /** The (day, value) points of the feature: the excellent students' or the class's. */
    protected abstract fun points(feature: ClassStudyFeature, excellent: Boolean): List<Pair<String, Float>>

    init {
        LineChartManager(lineChart)
    }

    fun showLineChart(context: Context?, feature: ClassStudyFeature?, label: String, color: Int) {
        dataSets.clear()
        addLine(feature!!, true, label, color)
    }

    fun addLine(context: Context?, feature: ClassStudyFeature?, label: String, color: Int) {
        addLine(feature!!, false, label, color)
    }

    private fun addLine(feature: ClassStudyFeature, excellent: Boolean, label: String, color: Int) {
        val points = points(feature, excellent)
        days = points.map { it.first }
        val entries = points.mapIndexed { i, p -> Entry(i.toFloat(), p.second) }
        dataSets.add(LineDataSet(entries, label).apply {
            this.color = color
            setCircleColor(color)
            lineWidth = 1.5f
            circleRadius = 3f
            setDrawValues(false)
        })
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(days)
        lineChart.data = LineData(dataSets)
        lineChart.invalidate()
    }

    /** The marker shows the touched day and its value followed by unit. */
    fun setMarkerView(context: Context?, unit: String) {
        val marker = object : MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {
            override fun refreshContent(e: Entry, highlight: Highlight) {
                findViewById<TextView>(R.id.TvContent1).text = days.getOrNull(e.x.toInt())
                findViewById<TextView>(R.id.TvContent2).text = "${e.y}$unit"
                super.refreshContent(e, highlight)
            }
        }
        marker.chartView = lineChart
        lineChart.marker = marker
        lineChart.invalidate()
    }
}
