/*
 * Draws one student's grammar mastery over time, for a knowledge area, as a single line chart.
 * initView calls getStuGrammarRZPlate, which requests the change list for the zsd and stuID
 * extras. On code 1 it hands the list to initLineChart, while other codes and errors only show a
 * toast. initLineChart turns each item into a point whose x is its list index and whose y is its
 * master value. It keeps the dayTime strings in xLabels at the same indices, so the x axis prints
 * a date under each point, and MyMarkView shows a touched point's value.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.GrammarChange
import com.zenreren.znbkxx.teacher.model.data.GrammarTrailInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.net.BkApiMethods

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_grammar_trail.*

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.ConnectException
import java.net.SocketTimeoutException

class GrammarTrailActivity : BaseActivity() {

    private val zsd by lazy { intent.getStringExtra("zsd") }
    private val stuID by lazy { intent.getStringExtra("stuID") }
    /**
     * Chart points and their axis labels are cleared and refilled together, so index i in one list
     * matches index i in the other.
     */
    private val masterGrammar: MutableList<Entry> = mutableListOf()
    private val xLabels: MutableList<String> = mutableListOf()

    override fun setLayout(): Int {
        return R.layout.activity_grammar_trail
    }

    override fun isNeedToolBar(): Boolean {

        return false
    }

    override fun initView() {

        iv_back.setOnClickListener { finish() }

        getStuGrammarRZPlate()
    }

    fun getStuGrammarRZPlate() {
        val service = BkApiMethods(this)
        val params = BkApiMethods.Paramas()
        params["ZsdArea"] = zsd
        params["stuID"] = stuID

        service.getStuGrammarRZPlate(Ext.RZZD_URL, params)
            .subscribe(
                Consumer { response: ZnbkResponse<GrammarTrailInfo> ->
                    when (response.code) {
                        1 -> {
                            initLineChart(response.data.grammarChangeList)
                        }
                        else -> {
                            MyToast.showToast(response.message)
                        }
                    }
                },
                Consumer { e: Throwable ->
                    showToast(e)
                }
            )
    }

    private fun initLineChart(grammarChangeList: List<GrammarChange>) {
        // An empty list hides the chart group and shows the empty text instead. The chart is then
        // not configured at all.
        if (grammarChangeList.isEmpty()) {
            group2.visibility = View.INVISIBLE
            tv_empty.visibility = View.VISIBLE
            return
        }
        masterGrammar.clear()
        xLabels.clear()
        grammarChangeList.forEachIndexed { index, grammarChange ->
            masterGrammar.add(Entry(index.toFloat(), grammarChange.master.toFloat()))
            xLabels.add(grammarChange.dayTime)
        }

        lineChart.apply {
            val masterGrammarDataSet = LineDataSet(masterGrammar, "")
            masterGrammarDataSet.color = Color.parseColor("#22d7bb")
            masterGrammarDataSet.setCircleColor(Color.parseColor("#22d7bb"))
            masterGrammarDataSet.lineWidth = 2f
            masterGrammarDataSet.circleRadius = 2.5f
            masterGrammarDataSet.setDrawCircleHole(true)
            masterGrammarDataSet.circleHoleRadius = 1.5f

            val lineData = LineData(masterGrammarDataSet)
            // Values are not printed beside the points. They appear only through the marker.
            lineData.setDrawValues(false)
            data = lineData

            axisLeft.apply {
                textColor = Color.parseColor("#999999")
                // The axis starts at 0 with no extra space below, so a mastery of 0 sits on the
                // bottom line.
                spaceBottom = 0f
                axisMinimum = 0f
            }
            axisRight.isEnabled = false

            legend.isEnabled = false
            description.isEnabled = false
            setPinchZoom(false)
            setScaleEnabled(false)

            // Touching a point shows this marker, and chartView gives the marker the chart it is
            // drawn on.
            marker = MyMarkView(
                this@GrammarTrailActivity,
                R.layout.item_achievement_markview
            ).apply { chartView = lineChart }

            xAxis.apply {
                // The extra half unit keeps the edge points off the axis borders. Three points
                // give a range of -0.5 to 2.5.
                axisMinimum = -0.5f
                axisMaximum = grammarChangeList.size - 0.5f
                position = XAxis.XAxisPosition.BOTTOM
                // Granularity, with one label per entry, keeps labels at whole indices, which
                // IndexAxisValueFormatter maps to xLabels. Three points show three dates.
                isGranularityEnabled = true
                labelCount = xLabels.size
                setDrawGridLines(false)
                textSize = 11f
                textColor = Color.parseColor("#999999")
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            // Draws the line in from left to right over 1000 ms.
            animateX(1000)
        }
    }

    /**
     * Timeouts and failed connections get the network-timeout text. All other errors get the
     * server-error text.
     */
    private fun showToast(e: Throwable) {
        MyToast.showToast(
                if (e is java.util.concurrent.TimeoutException ||
                        e is SocketTimeoutException ||
                        e is ConnectException
                ) getString(R.string.aibk_network_timeout)
                else getString(R.string.aibk_server_sick)
        )
    }

    @SuppressLint("ViewConstructor")
    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight?) {
            // The text uses the highlight's y value, rounded half-up to two places, so 0.8765
            // shows as 0.88.
            findViewById<TextView>(R.id.tv_hint)
                .text = "语法掌握率:" + BigDecimal(highlight!!.y.toDouble())
                .setScale(2, RoundingMode.HALF_UP)

            // The superclass call then measures and lays out the marker again for the new text.
            super.refreshContent(e, highlight)
        }
    }

}
