/*
 * Shows a student's exercise-trait diagnosis screen: an animated average correct rate, a line
 * chart of correct rates per paper and a bar chart of score rates per question type. Each onStart
 * requests the data through the view model; on success it calls initData, initLineChart and
 * initBarChart in that order. The charts read the field lists, which are cleared and refilled on
 * each call. The marker looks up full paper names in labels by entry index, so labels must stay in
 * the same order as paperEntries.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.PaperCorrectRate
import com.zenreren.znbkxx.teacher.model.StuExerciseTraitInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeInfo

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_exercise_trait.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ExerciseTraitActivity : BaseActivity() {

    private val paperEntries = mutableListOf<Entry>()
    /**
     * Paper names cut to at most five characters plus an ellipsis, used as x-axis labels.
     */
    private val paperLabels = mutableListOf<String>()
    /**
     * Full paper names, in the same order as paperEntries, so MyMarkView can look a name up by an
     * entry's x index.
     */
    private val labels = mutableListOf<String>()
    private val quesBarEntries = mutableListOf<BarEntry>()
    private val quesLabels = mutableListOf<String>()

    private val viewModel: MarkViewModel by viewModel()

    override fun initView() {
    }

    /**
     * onStart runs on every return to the foreground, so the request repeats each time; the
     * loading dialog is dismissed in both the success and the error callback.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuExerciseTrait().doOnSubscribe {

        }.bindLifeCycle(this)
            .subscribe({
                // Only code 1 counts as success; any other code just toasts the server message and
                // leaves the charts as they were.
                if (it.code == 1) {
                    initData(it.data)
                    initLineChart(it.data.paperCorrectRateList)
                    initBarChart(it.data.typeInfoList, it.data.typeInfoAvgScore)
                } else {
                    MyToast.showToast(it.message)
                }
                loadingDialog.dismiss()
            }, {
                loadingDialog.dismiss()
                MyToast.showToast(it.message)
            })
    }

    private fun initLineChart(data: List<PaperCorrectRate>) {
        // An empty list hides the chart group and shows the empty text, then returns before any
        // chart setup, so no entries are built.
        if (data.isEmpty()) {
            group3.visibility = View.GONE
            tv_empty.visibility = View.VISIBLE
            return
        } else {
            group3.visibility = View.VISIBLE
            tv_empty.visibility = View.GONE
        }
        paperLabels.clear()
        labels.clear()
        paperEntries.clear()
        // Each paper becomes an entry at x = its index, with y as a percentage, e.g. rate 0.835 at
        // index 2 gives the point (2, 83.5).
        data.forEachIndexed { index, it ->
            val entry = Entry(index.toFloat(), (it.paperCorrectRate * 100).toFloat())
            paperEntries.add(entry)
            // A 7-character name becomes its first 5 characters plus "...", while a 5-character
            // name is kept whole.
            val paperName: String = it.paperName.let { str ->
                if (str.length > 5) {
                    str.substring(0, 5) + "..."
                } else {
                    str
                }
            }
            labels.add(it.paperName)
            paperLabels.add(paperName)
        }

        chart_paper.apply {
            LineChartManager(this)
        }

        //自定义绘制X轴标签(需要在setData之前调用)
        chart_paper.apply {
            setExtraOffsets(0f, 8f, 0f, 20f)
            setXAxisRenderer(
                CustomXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
        }

        chart_paper.xAxis.apply {
            // Padding the axis by half a unit on each side centres each point in its slot, e.g. 3
            // papers give a range of -0.5 to 2.5 with 3 labels.
            axisMinimum = -0.5f
            axisMaximum = data.size - 0.5f
            labelCount = data.size
            textSize = 10f

            chart_paper.setExtraBottomOffset(40f)

            valueFormatter = IndexAxisValueFormatter(paperLabels)
        }

        chart_paper.axisLeft.apply {
            setDrawGridLines(true)
            axisMinimum = 0f
            granularity = 25f
            // The maximum of 108 leaves headroom above 100%, so a full score does not touch the
            // top edge; granularity keeps tick steps at least 25 apart.
            axisMaximum = 108f
            gridColor = Color.parseColor("#8097b1")
            enableGridDashedLine(4f, 2f, 0f)
        }

        if (data.size > 5) {
            chart_paper.setVisibleXRangeMaximum(5f)
        }

        val mLineDataSet = LineDataSet(paperEntries, "")
        mLineDataSet.setDrawValues(false)
        mLineDataSet.circleRadius = 1F
        mLineDataSet.setCircleColor(Color.parseColor("#0099ff"))
        mLineDataSet.setColor(Color.parseColor("#0099ff"))
        mLineDataSet.lineWidth = 1f
        mLineDataSet.setDrawFilled(true)
        mLineDataSet.setDrawCircleHole(false)
        mLineDataSet.setDrawCircles(false)
        mLineDataSet.setFillDrawable(
            ContextCompat.getDrawable(
                this@ExerciseTraitActivity,
                R.drawable.aibk_bg_linechart
            )
        )
        mLineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        val lineData = LineData(mLineDataSet)
        chart_paper.data = lineData


        // The marker shows a highlighted paper's full name, which the axis labels may have cut
        // short.
        val marker = MyMarkView(this, R.layout.view_diagnosis_papername)
        marker.chartView = chart_paper
        chart_paper.marker = marker

        chart_paper.animateX(1000)
    }


    inner class MyMarkView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Entry x values are whole indices, so ceil returns the index unchanged, e.g. x 2.0
            // gives labels[2].
            val index = ceil(e!!.x).toInt()
            findViewById<TextView>(R.id.tv_full_name).text = labels[index]
            super.refreshContent(e, highlight)
        }

        /**
         * The marker is first centred horizontally on the point, then clamped to the chart's
         * edges. For example, with posX 10 and width 100 the start offset is -50, which would run
         * past the left edge, so it becomes -10 and the marker starts at 0. The final y offset
         * puts the marker's bottom on the chart's bottom edge, whatever the point's height.
         */
        override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
            val chart = chartView
            val offset = MPPointF()
            val width = width.toFloat()
            val height = height.toFloat()
            val markerOffset = this.offset
            offset.x = markerOffset.x - width / 2f
            offset.y = markerOffset.y - height
            // 避免屏幕超出边界
            if ((offset.x + posX) < 0) {
                offset.x = -posX
            } else if (chart != null && posX + width + offset.x > chart.width) {
                offset.x = chart.width - posX - width
            }
            offset.y = chart!!.height - posY - height
            return offset
        }
    }

    /**
     * Builds the question-type bar chart; typeInfoAvgScore is a fraction that is drawn both as a
     * label and as a limit line.
     */
    private fun initBarChart(data: List<TypeInfo>, typeInfoAvgScore: BigDecimal) {
        if (data.isEmpty()) {
            group4.visibility = View.GONE
            tv_empty2.visibility = View.VISIBLE
            return
        } else {
            group4.visibility = View.VISIBLE
            tv_empty2.visibility = View.GONE
        }
        quesBarEntries.clear()
        quesLabels.clear()
        // Each bar stores, as its entry data, whether its raw rate reaches the average, e.g. 0.60
        // against an average of 0.55 gives true; both sides are fractions before the ×100 scaling.
        data.forEachIndexed { index, it ->
            val entry = BarEntry(
                index.toFloat(),
                (it.typeScoreRate * 100).toFloat(),
                it.typeScoreRate >= typeInfoAvgScore.toFloat()
            )
            quesBarEntries.add(entry)
            quesLabels.add(it.typeName)
        }
        BarChartManager(chart_question)
        // The average is scaled to a percentage and rounded half up to a whole number, e.g. 0.675
        // gives 67.5, then 68, so the label ends in "68%". toPlainString keeps 70 as "70" after
        // stripTrailingZeros.
        tv_score_rate_avg.text =
            "―――― ${"平均正确率${
                typeInfoAvgScore.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString()
            }"}%"

        chart_question.apply {
            extraLeftOffset = 10f
            extraTopOffset = 8f
            extraRightOffset = 20f
            extraBottomOffset = 20f
            xAxis.apply {
                this.setDrawAxisLine(true)
                this.axisMinimum = -0.5f
                this.axisMaximum = data.size - 0.5f
                this.labelCount = data.size
                valueFormatter = IndexAxisValueFormatter(quesLabels)
            }
        }

        val leftAxis = chart_question.axisLeft
        // The limit line uses the same rounded percentage as the label, so the line and the text
        // agree.
        val limiteLine = LimitLine(
            typeInfoAvgScore.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toFloat(),
            ""
        ).apply {
            textSize = 12f
            lineColor = Color.parseColor("#00ad92")
            textColor = Color.parseColor("#00ad92")
        }
        // Old limit lines are removed first, because this runs again on every onStart and would
        // otherwise stack duplicate lines.
        leftAxis.removeAllLimitLines()
        leftAxis.addLimitLine(limiteLine)
        leftAxis.apply {
            granularity = 25f
            axisMinimum = 0f
            axisMaximum = 108f
            setDrawGridLines(true)
            enableGridDashedLine(4f, 2f, 0f)
            gridColor = Color.parseColor("#8097b1")
        }

        val mBarDataSet = BarDataSet(quesBarEntries, "").apply {
            isHighlightEnabled = false
            valueFormatter = object : ValueFormatter() {
                // Positive values show two decimals and a percent sign, e.g. 66.666664 gives
                // "66.67%"; a value of zero shows no text above its bar.
                override fun getFormattedValue(value: Float): String {
                    return if (value > 0) {
                        "${BigDecimal(value.toDouble()).setScale(
                            2,
                            RoundingMode.HALF_UP
                        ).toPlainString()}%"
                    } else {
                        ""
                    }
                }
            }
            valueTextSize = 11f
            valueTextColor = Color.parseColor("#0099ff")
        }
        val barData = BarData(mBarDataSet).apply {
            // Bar width is given in x-axis units, where bars are one unit apart, so each bar fills
            // about a fifth of its slot.
            barWidth = 0.22222222f
        }
        chart_question.data = barData
        // With more than five question types, at most five units are visible at once and the rest
        // is reached by scrolling; this runs after the data is set.
        if (data.size > 5) {
            chart_question.setVisibleXRangeMaximum(5f)
        }
        chart_question.animateXY(1000, 1000)
    }

    /**
     * Wires the back button and the title, then animates the rounded average percentage from 0
     * over one second in the number text and in the progress bar.
     */
    private fun initData(data: StuExerciseTraitInfo) {
        iv_back.setOnClickListener { finish() }
        tv_name.text = "做题平均正确率"
        // Rounding half up to a whole percent, e.g. 0.675 gives 68, which is the end value of both
        // animators.
        val scoreRate = data.typeInfoAvgScore.multiply(BigDecimal(100))
            .setScale(0, RoundingMode.HALF_UP)
        tv_score_rate.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        tv_percent.typeface =
            Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        ValueAnimator.ofInt(0, scoreRate.toInt()).apply {
            duration = 1000
            addUpdateListener {
                tv_score_rate.text = (it.animatedValue as Int).toString()
            }
            start()
        }

        ValueAnimator.ofInt(0, scoreRate.toInt()).apply {
            duration = 1000
            addUpdateListener {
                pb_score_rate.progress = (it.animatedValue as Int)
            }
            start()
        }

        // Only the first name in the list is shown, and an empty list shows "无". A name of five or
        // more characters breaks after its second character, e.g. a 6-character name shows 2
        // characters, a line break, then the other 4.
        tv_highest.text = data.maxRateGenreName.let {
            if (it.isEmpty()) {
                "无"
            } else {
                var name = it[0]
                name = if (name.length >= 5) {
                    name.substring(0, 2) + "\n" + name.substring(2, name.length)
                } else {
                    name
                }
                name
            }
        }
        // The lowest-rate name uses the same first-element, empty-list and line-break rules as the
        // highest one.
        tv_lowest.text = data.minRateGenreName.let {
            if (it.isEmpty()) {
                "无"
            } else {
                var name = it[0]
                name = if (name.length >= 5) {
                    name.substring(0, 2) + "\n" + name.substring(2, name.length)
                } else {
                    name
                }
                name
            }
        }
    }

    /**
     * This screen draws its own back button and title, so the base toolbar is turned off.
     */
    override fun isNeedToolBar(): Boolean {
        return false
    }

    override fun setLayout(): Int {
        return R.layout.activity_exercise_trait
    }

}
