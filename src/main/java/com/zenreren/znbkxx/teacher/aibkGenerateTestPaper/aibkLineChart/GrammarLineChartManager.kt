package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkLineChart

import android.content.Context
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor
import com.zenreren.znbkxx.teacher.cognitivediagnosis.LineChartManager

/**
 * Line chart of a grammar topic's knowledge points: one point per point of the topic's first item,
 * at its cognition score. The x value is the point's index, which the axis labels and
 * GrammarLineChartMarkView read back.
 */
class GrammarLineChartManager(private val lineChart: LineChart) {

    private val indexFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = value.toInt().toString()
    }
    private var dataSet: LineDataSet? = null

    init {
        LineChartManager(lineChart)
        lineChart.xAxis.valueFormatter = indexFormatter
    }

    fun showLineChart(topicGrammarKlgInfor: TopicGrammarKlgInfor, label: String, color: Int) {
        val klgList = topicGrammarKlgInfor.firstOrNull()?.klgList.orEmpty()
        val entries = klgList.mapIndexed { i, klg -> Entry(i.toFloat(), klg.cognitionScore.toFloat()) }
        dataSet = LineDataSet(entries, label).apply {
            this.color = color
            setCircleColor(color)
            lineWidth = 1.5f
            circleRadius = 3f
            setDrawValues(false)
        }
        lineChart.data = LineData(dataSet)
        lineChart.invalidate()
    }

    /** Fills the area under the line with the drawable (a gradient). */
    fun setChartFillDrawable(drawable: Drawable) {
        dataSet?.apply {
            setDrawFilled(true)
            fillDrawable = drawable
        }
        lineChart.invalidate()
    }

    fun setMarkerView(context: Context, topicGrammarKlgInfor: TopicGrammarKlgInfor) {
        val marker = GrammarLineChartMarkView(context, indexFormatter, topicGrammarKlgInfor)
        marker.chartView = lineChart
        lineChart.marker = marker
        lineChart.invalidate()
    }
}
