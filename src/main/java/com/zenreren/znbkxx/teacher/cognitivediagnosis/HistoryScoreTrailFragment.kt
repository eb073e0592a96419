/*
 * Shows a student's cognitive score history as three stacked charts built from the "trail"
 * argument list: a bar chart of answered papers, a line of the current index and a line of
 * predicted score, all sharing the same x positions. initView sets the titles from the "position"
 * argument and the user's grade, then shows either an empty-state text or the charts built by
 * initChart. initChart turns the Trail at list index i into entries at x = i, so the list
 * position, the chart x and the label index stay in step. The marker on the score chart maps a
 * touched x back into the same list to show all three values for that point.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.Trail
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil

class HistoryScoreTrailFragment : BaseFragment() {
    /**
     * Chart entries rebuilt by initChart, one per Trail, with x equal to the Trail's list index.
     */
    private val numEntries = ArrayList<BarEntry>()
    private val avgEntries = ArrayList<Entry>()
    private val scoreEntries = ArrayList<Entry>()
    /**
     * Bar chart x-axis labels, one timeInfo per Trail in list order.
     */
    private val xLabels = ArrayList<String>()
    /**
     * Read lazily from the fragment arguments, so reading it before arguments are set throws; a
     * missing key reads as 0, which selects the month title.
     */
    private val position by lazy {
        requireArguments().getInt("position")
    }

    /**
     * Throws if the "trail" list is absent; initChart and the marker view both index into this
     * same list.
     */
    private val data by lazy {
        requireArguments().getParcelableArrayList<Trail>("trail")!!
    }

    override fun createLayout(): Int {
        return R.layout.fmt_score_trail
    }

    override fun initView(view: View) {
        // Positions 1 and 4 select the day title, 2 the week title, and any other value the month
        // title.
        requireView().findViewById<TextView>(R.id.tv_title).text = when (position) {
            1 -> "认知成绩走势图(天)"
            2 -> "认知成绩走势图(周)"
            4 -> "认知成绩走势图(天)"
            else -> "认知成绩走势图(月)"
        }
        // Grade codes K6 through K9 get the 中考 prefix, and every other grade gets 高考.
        requireView().findViewById<TextView>(R.id.tv_score).text = when (CurrentUser.getGlobalGrade()) {
            "K6", "K7", "K8", "K9" -> "中考"
            else -> "高考"
        } + "预估成绩"
        // The charts read data[0] and data[size - 1], so they are built only when the list holds
        // at least one Trail.
        if (data.isEmpty()) {
            requireView().findViewById<Group>(R.id.group7).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.group7).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            initChart(data)
        }
    }

    private fun initChart(data: ArrayList<Trail>) {
        // Clearing lets the charts be rebuilt without duplicate entries.
        numEntries.clear()
        avgEntries.clear()
        scoreEntries.clear()
        // Raw values are kept per series so that each chart's y maximum is computed from its own
        // series.
        val number = ArrayList<Float>()
        val avg = ArrayList<Float>()
        val score = ArrayList<Float>()
        data.forEach {
            number.add(it.answeredPaperNum)
            avg.add(it.currentIndex)
            score.add(it.predictedScore)
            xLabels.add(it.timeInfo)
        }
        data.forEachIndexed { index, trail ->
            val numValue = BarEntry(index.toFloat(), trail.answeredPaperNum)
            val avgValue = Entry(index.toFloat(), trail.currentIndex)
            val scoreValue = Entry(index.toFloat(), trail.predictedScore)
            numEntries.add(numValue)
            avgEntries.add(avgValue)
            scoreEntries.add(scoreValue)
        }
        //第一个图表
        val numChart = requireView().findViewById<SingleBarChart>(R.id.chart_bar)
        BarChartManager(numChart)
        // The bottom gets the largest extra offset so the x labels, pushed down by the 8 y-offset
        // below, still fit.
        numChart.setExtraOffsets(12f, 12f, 12f, 30f)
        val numXAxis: XAxis = numChart.xAxis
        numXAxis.setYOffset(8f)
        // Padding each end by half a unit centres index 0 and index size-1 in their slots; with 4
        // Trails the axis runs from -0.5 to 3.5.
        numXAxis.axisMinimum = -0.5f
        numXAxis.axisMaximum = data.size - 0.5f
        // One label per Trail, which IndexAxisValueFormatter maps from x back into xLabels.
        numXAxis.labelCount = data.size
        numXAxis.valueFormatter = IndexAxisValueFormatter(xLabels)
        val numLeftAxis = numChart.axisLeft
        numLeftAxis.labelCount = 6
        numLeftAxis.setDrawGridLines(true)
        numLeftAxis.setDrawLabels(false)
        numLeftAxis.axisMinimum = 0f
        // The y range starts at zero, and its top comes from AxisLeftUnits.getYmax over the paper
        // counts.
        numLeftAxis.axisMaximum = AxisLeftUnits.getYmax(number.toTypedArray())
        numLeftAxis.gridColor = Color.parseColor("#8097b1")
        numLeftAxis.enableGridDashedLine(4f, 2f, 0f)
        numLeftAxis.setDrawAxisLine(false)
        val set1 = BarDataSet(numEntries, "")
        set1.setDrawValues(false)
        val data2 = BarData(set1)
        data2.isHighlightEnabled = false
        // Bar width is in x units. Above five Trails it stays at 0.29411766; otherwise it shrinks
        // with the count, so a bar keeps the on-screen width it has when five slots fill the axis.
        // For example, 3 Trails give 3 × 0.29411766 / 5 ≈ 0.176.
        data2.barWidth = if (data.size > 5) 0.29411766f else data.size * 0.29411766f / 5
        numChart.data = data2
        numChart.animateXY(1000, 1000)
        //第二个图表
        val avgChart = requireView().findViewById<LineChart>(R.id.chart_index)
        // The manager instance is not kept; the settings below are applied to the chart after it.
        LineChartManager(avgChart)
        avgChart.setExtraOffsets(12f, 12f, 12f, 30f)
        val avgXAxis: XAxis = avgChart.xAxis
        // With an empty label list the formatter returns no text for any index, so only the bar
        // chart shows time labels.
        avgXAxis.valueFormatter = IndexAxisValueFormatter(ArrayList<String>())
        avgXAxis.setYOffset(8f)
        avgXAxis.axisMinimum = -0.5f
        avgXAxis.axisMaximum = data.size - 0.5f
        avgXAxis.labelCount = data.size
        val avgLeftAxis = avgChart.axisLeft
        avgLeftAxis.axisMinimum = 0f
        avgLeftAxis.axisMaximum = AxisLeftUnits.getYmax(avg.toTypedArray())
        avgLeftAxis.setDrawGridLines(false)
        avgLeftAxis.setDrawAxisLine(false)
        avgLeftAxis.setDrawLabels(false)
        val avgRightAxis = avgChart.axisRight
        avgRightAxis.isEnabled = false
        // The one-point sets at the first and last index draw circles only at the two ends, while
        // set4 carries the whole line without circles. All three use the same colour so they read
        // as one series.
        val set2 = LineDataSet(mutableListOf(Entry(0f, data[0].currentIndex)), "")
        set2.setDrawValues(false)
        set2.setLineWidth(1f)
        set2.color = Color.parseColor("#ff9900")
        set2.setCircleColor(Color.parseColor("#ff9900"))
        set2.circleRadius = 3f
        set2.circleHoleRadius = 2f
        val set3 = LineDataSet(mutableListOf(Entry((data.size - 1).toFloat(), data[data.size - 1].currentIndex)), "")
        set3.setDrawValues(false)
        set3.setLineWidth(1f)
        set3.color = Color.parseColor("#ff9900")
        set3.setCircleColor(Color.parseColor("#ff9900"))
        set3.circleRadius = 3f
        set3.circleHoleRadius = 2f
        val set4 = LineDataSet(avgEntries, "")
        set4.setDrawValues(false)
        set4.setDrawCircles(false)
        set4.setLineWidth(1f)
        set4.color = Color.parseColor("#ff9900")
        val data4 = ArrayList<ILineDataSet>()
        data4.add(set2)
        data4.add(set4)
        data4.add(set3)
        // Draw order is start point, full line, then end point.
        avgChart.data = LineData(data4)
        avgChart.animateXY(1000, 1000)
        //第3个图表
        val scoreChart = requireView().findViewById<LineChart>(R.id.chart_score)
        LineChartManager(scoreChart)
        scoreChart.setExtraOffsets(12f, 12f, 12f, 30f)
        val scoreXAxis: XAxis = scoreChart.xAxis
        scoreXAxis.valueFormatter = IndexAxisValueFormatter(ArrayList<String>())
        scoreXAxis.setYOffset(8f)
        scoreXAxis.axisMinimum = -0.5f
        scoreXAxis.axisMaximum = data.size - 0.5f
        scoreXAxis.labelCount = data.size
        val leftAxis = scoreChart.axisLeft
        leftAxis.setDrawLabels(false)
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = AxisLeftUnits.getYmax(score.toTypedArray())
        leftAxis.setDrawAxisLine(false)
        val rightAxis = scoreChart.axisRight
        rightAxis.isEnabled = false
        val scoreSet1 = LineDataSet(scoreEntries, "")
        val scoreSet2 = LineDataSet(mutableListOf(Entry(0f, data[0].predictedScore)), "")
        scoreSet2.setDrawValues(false)
        scoreSet2.setLineWidth(1f)
        scoreSet2.color = Color.parseColor("#21d0b9")
        scoreSet2.setCircleColor(Color.parseColor("#21d0b9"))
        scoreSet2.circleRadius = 3f
        scoreSet2.circleHoleRadius = 2f
        // The same end-point pattern as the index chart, in the score colour.
        val scoreSet3 = LineDataSet(mutableListOf(Entry((data.size - 1).toFloat(), data[data.size - 1].predictedScore)), "")
        scoreSet3.setDrawValues(false)
        scoreSet3.setLineWidth(1f)
        scoreSet3.color = Color.parseColor("#21d0b9")
        scoreSet3.setCircleColor(Color.parseColor("#21d0b9"))
        scoreSet3.circleRadius = 3f
        scoreSet3.circleHoleRadius = 2f
        scoreSet1.setDrawValues(false)
        scoreSet1.setDrawCircles(false)
        scoreSet1.setLineWidth(1f)
        scoreSet1.color = Color.parseColor("#21d0b9")
        val data3 = ArrayList<ILineDataSet>()
        data3.add(scoreSet2)
        data3.add(scoreSet1)
        data3.add(scoreSet3)
        scoreChart.data = LineData(data3)
        // Only the score chart gets this marker, so only that chart shows the popup; setChartView
        // lets the marker keep itself inside the chart bounds when drawn.
        val mv = MyMarkView(requireContext(), R.layout.view_language_ability)
        mv.setChartView(scoreChart)
        scoreChart.marker = mv
        scoreChart.animateXY(1000, 1000)

    }

    /**
     * Inner so refreshContent can read the fragment's data list.
     */
    @SuppressLint("ViewConstructor", "SetTextI18n")
    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Entries sit at whole-number x, so ceil keeps the index unchanged; for example, x =
            // 2.0 reads data[2].
            val index = ceil(e!!.x.toDouble()).toInt()
            val topTv = findViewById<TextView>(R.id.textView100)
            topTv.text = "已作答试卷份数"
            val infoTv = findViewById<TextView>(R.id.textView101)
            infoTv.text = "认知平均分"
            val infoTitleTv = findViewById<TextView>(R.id.textView103)
            infoTitleTv.text = when (CurrentUser.getGlobalGrade()) {
                "K6", "K7", "K8", "K9" -> "中考"
                else -> "高考"
            } + "预估成绩"
            val infoTv1 = findViewById<TextView>(R.id.tv_personal)
            infoTv1.text = data[index].answeredPaperNum.toString()
            val infoTv2 = findViewById<TextView>(R.id.tv_class)
            // Going through the float's string form rounds the short decimal rather than the
            // float's binary expansion. HALF_UP turns 72.5 into 73, and toPlainString keeps a
            // value of 100 from showing as 1E+2 after stripTrailingZeros.
            infoTv2.text = BigDecimal(data[index].currentIndex.toString()).setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            val infoTv3 = findViewById<TextView>(R.id.tv_excellent)
            infoTv3.text = BigDecimal(data[index].predictedScore.toString()).setScale(0, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            // The base call measures and lays out the marker, so it must come after the texts
            // change for the marker to be sized to them.
            super.refreshContent(e, highlight)
        }
    }
}
