/*
 * Draws two line charts from one LanguageTrail: cognitive ability scores and learning efficiency,
 * each with excellent, total and personal series. An empty list hides that chart's group and shows
 * its empty-state text instead. initLineChart fills the shared Entry lists and x labels, then
 * configures the chart and installs an inner MyMarkView. The marker reads the y values back from
 * those same fields by index, so the lists must be filled before a highlight can occur.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.toColorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.LanguageTrail

class LanguageTrailFragment : BaseFragment() {
    /**
     * Lists for type 0 and for type 1 are kept apart so each chart's marker still reads its own
     * series after the other chart has been built.
     */
    private val skillExcellent = ArrayList<Entry>()
    private val skillTotal = ArrayList<Entry>()
    private val skillPersonal = ArrayList<Entry>()
    private val efficiencyExcellent = ArrayList<Entry>()
    private val efficiencyTotal = ArrayList<Entry>()
    private val efficiencyPersonal = ArrayList<Entry>()
    /**
     * Shared by both charts and cleared at the start of each initLineChart call.
     */
    private val xLabels = ArrayList<String>()
    /**
     * Read lazily from the "trail" argument; the activity sets it when it creates the fragment.
     */
    private val trailInfo by lazy { arguments?.getParcelable<LanguageTrail>("trail") }
    override fun createLayout(): Int {
        return R.layout.fragment_language_trail
    }

    override fun initView(view: View) {
        // The !! throws if the fragment was created without a "trail" argument.
        trailInfo!!.apply {
            if (cognitiveAbility.isEmpty()) {
                requireView().findViewById<Group>(R.id.group).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_empty_a).visibility = View.VISIBLE
            } else {
                initLineChart(requireView().findViewById(R.id.lc_ability), 0, this)
                requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty_a).visibility = View.GONE
            }

            if (learningEfficiency.isEmpty()) {
                requireView().findViewById<Group>(R.id.group3).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_empty_b).visibility = View.VISIBLE
            } else {
                initLineChart(requireView().findViewById(R.id.lc_efficiency), 1, this)
                requireView().findViewById<Group>(R.id.group3).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty_b).visibility = View.GONE
            }
        }
    }

    /**
     * Type 0 plots cognitiveAbility scores and any other value plots learningEfficiency; type is
     * also handed to the marker so it reads the matching lists.
     */
    private fun initLineChart(lineChart: LineChart, type: Int, trail: LanguageTrail) {
        xLabels.clear()
        if (type == 0) {
            skillExcellent.clear()
            skillTotal.clear()
            skillPersonal.clear()
            // Each record's list index becomes its x value, so the third record sits at x = 2 and
            // is labelled with its dayTime.
            trail.cognitiveAbility.forEachIndexed { index, it ->
                skillExcellent.add(Entry(index.toFloat(), it.excellentSkillScore.toFloat()))
                skillTotal.add(Entry(index.toFloat(), it.totalSkillScore.toFloat()))
                skillPersonal.add(Entry(index.toFloat(), it.perSkillScore.toFloat()))
                xLabels.add(it.dayTime)
            }
        } else {
            efficiencyExcellent.clear()
            efficiencyTotal.clear()
            efficiencyPersonal.clear()
            trail.learningEfficiency.forEachIndexed { index, it ->
                efficiencyExcellent.add(Entry(index.toFloat(), it.excellentEfficiency.toFloat()))
                efficiencyTotal.add(Entry(index.toFloat(), it.totalEfficiency.toFloat()))
                efficiencyPersonal.add(Entry(index.toFloat(), it.perEfficiency.toFloat()))
                xLabels.add(it.dayTime)
            }
        }
        val dataSet1 = LineDataSet(
            if (type == 0) skillExcellent else efficiencyExcellent,
            "excellent"
        ).apply {
            // Tap highlighting is off for the whole chart, and the other two sets turn
            // highlighting off, so any highlight, and thus the marker, comes from this excellent
            // series.
            lineChart.isHighlightPerTapEnabled = false
            color = ("#22d7bb").toColorInt()
            setCircleColor(("#22d7bb").toColorInt())
            lineWidth = 2f
            circleRadius = 2.5f
            setDrawCircleHole(true)
            circleHoleRadius = 1.5f
        }
        val dataSet2 = LineDataSet(
            if (type == 0) skillTotal else efficiencyTotal,
            "total"
        ).apply {
            isHighlightEnabled = false
            color = ("#ffd234").toColorInt()
            setCircleColor(("#ffd234").toColorInt())
            lineWidth = 2f
            circleRadius = 2.5f
            setDrawCircleHole(true)
            circleHoleRadius = 1.5f
        }
        val dataSet3 = LineDataSet(
            if (type == 0) skillPersonal else efficiencyPersonal,
            "personal"
        ).apply {
            isHighlightEnabled = false
            color = ("#2dbcff").toColorInt()
            setCircleColor(("#2dbcff").toColorInt())
            lineWidth = 2f
            circleRadius = 2.5f
            setDrawCircleHole(true)
            circleHoleRadius = 1.5f
        }

        lineChart.data = LineData(dataSet1, dataSet2, dataSet3).apply {
            // Point values are not drawn on the lines; the marker shows them instead.
            setDrawValues(false)
        }

        lineChart.axisLeft.apply {
            textColor = ("#999999").toColorInt()
            spaceBottom = 0f
            axisMinimum = 0f
            // The y range is fixed at 0 to 105 whatever the data, so scales match between charts
            // and pages.
            axisMaximum = 105f
        }
        lineChart.axisRight.apply { isEnabled = false }
        lineChart.legend.apply { isEnabled = false }
        lineChart.description.apply { isEnabled = false }
        lineChart.setPinchZoom(false)
        lineChart.setScaleEnabled(false)

        lineChart.xAxis.apply {
            // Padding half a unit on each side keeps the end points off the edges: with 4 records
            // the axis runs from -0.5 to 3.5 and the points sit at 0 to 3.
            axisMinimum = -0.5f
            axisMaximum = (if (type == 0) trail.cognitiveAbility.size else trail.learningEfficiency.size) - 0.5f
            position = XAxis.XAxisPosition.BOTTOM
            isGranularityEnabled = true
            // With granularity on and one label per record, the labels fall on whole indices,
            // which IndexAxisValueFormatter maps to xLabels entries.
            labelCount = xLabels.size
            setDrawGridLines(false)
            textSize = 11f
            textColor = ("#999999").toColorInt()
            valueFormatter = IndexAxisValueFormatter(xLabels)
        }

        // The marker is given this chart as its view and installed as the chart's marker, so each
        // chart gets its own marker with its own type.
        MyMarkView(requireContext(), R.layout.item_achievement_markview, type).apply {
            this.chartView = lineChart
            lineChart.marker = this
        }

        lineChart.animateX(1000)
    }

    /**
     * Inner class so it can read the fragment's entry lists directly.
     */
    inner class MyMarkView(context: Context, layoutResource: Int, val type: Int) :
        MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            findViewById<TextView>(R.id.tv_hint).text = buildString {
                // The highlighted entry's x is used as a list index, which works because x was set
                // to each record's index; a highlight at x = 2 shows element 2 of all three lists.
                append("优秀学生：").append((if (type == 0) skillExcellent else efficiencyExcellent)[e!!.x.toInt()].y)
                    .append("\n")
                append("整体学生：")
                    .append((if (type == 0) skillTotal else efficiencyTotal)[e.x.toInt()].y)
                    .append("\n")
                append("学生个人：")
                    .append((if (type == 0) skillPersonal else efficiencyPersonal)[e.x.toInt()].y)
            }
            // The superclass call runs after the text is set, so the marker is laid out with its
            // new content.
            super.refreshContent(e, highlight)
        }
    }
}
