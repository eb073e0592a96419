/*
 * Draws a chart of one score per record from a list passed in the launching intent, or shows an
 * empty message when the list has none. initView picks between the two states, and initChart
 * builds the chart only when there is data. initChart fills three field lists in the same index
 * order, so the label at index i names the entry drawn at x = i. Each score appears twice: as a
 * bar and as a point on a smoothed line. A marker view shows the selected value.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Context
import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.Time
import kotlinx.android.synthetic.main.activity_achievement.*
import kotlinx.android.synthetic.main.item_achievement_markview.view.*

class AchievementActivity : BaseActivity() {

    private val timeList by lazy { intent.getParcelableArrayListExtra<Time>("timeList") }
    // Falls back to 140 when the extra is absent; it sets the top of the y axis.
    private val totalScore by lazy { intent.getFloatExtra("totalScore", 140f) }

    override fun setLayout(): Int = R.layout.activity_achievement
    override fun isNeedToolBar(): Boolean = false
    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        // With no records the chart group is hidden and the empty text shown instead, so initChart
        // never runs with zero entries.
        if (timeList.isEmpty()) {
            group.visibility = View.GONE
            tv_empty.visibility = View.VISIBLE
        } else {
            group.visibility = View.VISIBLE
            tv_empty.visibility = View.GONE
            initChart(timeList)
        }
    }

    private val barEntries = mutableListOf<BarEntry>()
    private val lineEntries = mutableListOf<Entry>()
    private val xLabels = mutableListOf<String>()
    private fun initChart(list: ArrayList<Time>) {
        // The lists are fields, so they are cleared first; another call would otherwise append
        // duplicate entries and labels.
        barEntries.clear()
        lineEntries.clear()
        xLabels.clear()
        list.forEachIndexed { index, time ->
            val barEntry = BarEntry(index.toFloat(), time.personalScore.toFloat())
            barEntries.add(barEntry)
            // The same BarEntry object goes into both lists, so the line passes exactly through
            // the top of each bar.
            lineEntries.add(barEntry)
            // The label's index equals the entry's x value, which IndexAxisValueFormatter uses to
            // look up the label.
            xLabels.add(time.dayTime)
        }
        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.color = Color.parseColor("#22d7bb")
        val barData = BarData(barDataSet)
        barData.setDrawValues(true)
        barData.setValueTextColor(Color.parseColor("#22d7bb"))
        barData.setValueTextSize(13f)
        // Narrower bars when there are few entries, so they keep the width they would have with five
        val barWidth = if (list.size <= 5) {
            // For example, 3 records give 0.28 * 3 / 5 = 0.168 x-units. Spread over 3 units, that
            // is the same fraction of the chart as 0.28 over 5.
            0.28f * list.size / 5
        } else {
            0.28f
        }
        barData.barWidth = barWidth
        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.color = Color.parseColor("#ffd440")
        lineDataSet.lineWidth = 1f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(lineData)
        chart.data = combinedData

        val axisLeft = chart.axisLeft
        axisLeft.spaceBottom = 0f
        axisLeft.axisMinimum = 0f
        // Five points of headroom above the total, e.g. 140 gives a maximum of 145, so a
        // full-score bar and its value label are not clipped.
        axisLeft.axisMaximum = totalScore + 5f
        axisLeft.textSize = 10f
        axisLeft.textColor = Color.parseColor("#999999")

        val myMarkView = MyMarkView(this, R.layout.item_achievement_markview)
        // Giving the marker the chart lets it keep its position inside the chart's bounds.
        myMarkView.chartView = chart
        chart.marker = myMarkView

        val axisRight = chart.axisRight
        axisRight.isEnabled = false

        val legend = chart.legend
        legend.isEnabled = false

        val description = chart.description
        description.isEnabled = false

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        val xAxis = chart.xAxis
        // Half a unit of padding on each side keeps the first bar (x = 0) and the last (x = size -
        // 1) from being cut in half.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = list.size - 0.5f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        xAxis.labelCount = xLabels.size
        xAxis.labelRotationAngle = 0f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 11f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

        if (list.size > 5) {
            // With more than five records, only five x-units show at once and the rest are
            // scrolled into view. Pinch and scale zoom are off above.
            chart.setVisibleXRangeMaximum(5f)
        }

        chart.animateXY(1000, 1000)
    }

    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // The text is set before super, because MarkerView's refreshContent measures and lays
            // out the view with its current content.
            tv_hint.text = "预估成绩: ${highlight?.y}"
            super.refreshContent(e, highlight)
        }
    }

}
