package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkLineChart

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Klg
import com.zenreren.znbkxx.teacher.cognitivediagnosis.LineChartManager

/**
 * Line chart of a language ability's knowledge points (one chart per import code): the first line
 * (showLineChart) is the cognition score of each point, the added line (addLine) its pass score.
 * The x value is the point's index in the list.
 */
class LanguageLineChartManager(private val lineChart: LineChart) {

    private val dataSets = ArrayList<ILineDataSet>()

    init {
        LineChartManager(lineChart)
        lineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = (value.toInt() + 1).toString()
        }
    }

    fun showLineChart(list: List<Klg>, label: String, color: Int) {
        dataSets.clear()
        add(list.mapIndexed { i, klg -> Entry(i.toFloat(), klg.cognitionScore.toFloat()) }, label, color)
    }

    fun addLine(list: List<Klg>, label: String, color: Int) {
        add(list.mapIndexed { i, klg -> Entry(i.toFloat(), klg.PassScore.toFloat()) }, label, color)
    }

    private fun add(entries: List<Entry>, label: String, color: Int) {
        dataSets.add(LineDataSet(entries, label).apply {
            this.color = color
            setCircleColor(color)
            lineWidth = 1.5f
            circleRadius = 3f
            setDrawValues(false)
        })
        lineChart.data = LineData(dataSets)
        lineChart.invalidate()
    }

    /** Fills the area under the score line (the first line) with the drawable. */
    fun setChartFillDrawable(drawable: Drawable) {
        (dataSets.firstOrNull() as? LineDataSet)?.apply {
            setDrawFilled(true)
            fillDrawable = drawable
        }
        lineChart.invalidate()
    }

    /** The marker shows the touched point's name and its score against the pass score. */
    fun setMarkerView(context: Context, list: List<Klg>, importLevel: Int) {
        val marker = object : MarkerView(context, R.layout.aibk_layout_linechart_marker_view) {
            override fun refreshContent(e: Entry, highlight: Highlight) {
                val klg = list.getOrNull(e.x.toInt())
                findViewById<TextView>(R.id.TvContent1).text = klg?.name
                findViewById<TextView>(R.id.TvContent2).text = klg?.let { "${it.cognitionScore}/${it.PassScore}" }
                super.refreshContent(e, highlight)
            }
        }
        marker.chartView = lineChart
        lineChart.marker = marker
        lineChart.invalidate()
    }
}
