/*
 * Shows a student's knowledge-point study speed. On each onStart it requests the speed info from
 * the view model, fills three figures into text views, and then either draws a line chart of
 * per-day speeds or shows an empty-state text when the list is empty. A loading dialog opens
 * before the request and is dismissed on both the success and error paths. lineEntries and xLabels
 * outlive a single load, so initChart clears them before refilling.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.StuKnowledgeSpeedInfo
import com.zenreren.znbkxx.teacher.model.StudySpeed
import kotlinx.android.synthetic.main.activity_knowledge_point_speed.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 知识点学习速度
 */
class StudySpeedActivity : BaseActivity() {
    private val viewModel by viewModel<MarkViewModel>()
    /**
     * Chart points whose x is the list index and whose y is perSpeed, paired by position with
     * xLabels.
     */
    private val lineEntries = mutableListOf<Entry>()
    private val xLabels = mutableListOf<String>()

    override fun initView() {
        iv_back.setOnClickListener { finish() }
    }

    override fun setLayout() = R.layout.activity_knowledge_point_speed

    override fun isNeedToolBar() = false

    /**
     * Runs every time the screen returns to the foreground, so the data and chart reload each
     * time, not only on creation.
     */
    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuStudySpeed()
            .doOnSubscribe {}
            .bindLifeCycle(this)
            .subscribe({ respond ->
                if (respond.code == 1) {
                    // The three figures are filled before the list check, so they appear even when
                    // there is no chart.
                    initData(respond.data)
                    if (respond.data.studySpeedList.isEmpty()) {
                        group6.visibility = View.GONE
                        tv_empty.visibility = View.VISIBLE
                    } else {
                        group6.visibility = View.VISIBLE
                        tv_empty.visibility = View.GONE
                        initChart(respond.data.studySpeedList)
                    }
                } else MyToast.showToast(respond.message)
                loadingDialog.dismiss()
            }, {
                loadingDialog.dismiss()
                MyToast.showToast(it.message)
            })
    }

    private fun initChart(data: List<StudySpeed>) {
        // Cleared because onStart can run again; without this, points and labels from earlier
        // loads would pile up.
        lineEntries.clear()
        xLabels.clear()
        val yData = mutableListOf<Float>()
        data.forEachIndexed { index, studySpeed ->
            lineEntries.add(Entry(index.toFloat(), studySpeed.perSpeed))
            yData.add(studySpeed.perSpeed)
            xLabels.add(studySpeed.dayTime)
        }
        LineChartManager(chart_time)
        val lineChart = chart_time
        lineChart.setExtraOffsets(20f, 5f, 20f, 30f)
        val xAxis = lineChart.xAxis
        // Half a unit of padding on each side keeps the first and last points off the edges; with
        // 3 days the axis spans -0.5 to 2.5, and each integer index maps to its dayTime label.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = data.size - 0.5f
        xAxis.labelCount = xLabels.size
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

        //y轴设置
        val yLeftAxis = lineChart.axisLeft
        yLeftAxis.setDrawGridLines(true)
        yLeftAxis.axisMinimum = 0f//y轴起始位置
        yLeftAxis.axisMaximum = AxisLeftUnits.getYmax(yData.toTypedArray())
        yLeftAxis.gridColor = Color.parseColor("#8097b1")//网格线颜色
        yLeftAxis.enableGridDashedLine(4f, 2f, 0f)//虚网格线

        // 折线样式：蓝色平滑曲线并带渐变填充
        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.circleRadius = 1f
        lineDataSet.setCircleColor(Color.parseColor("#0099ff"))
        lineDataSet.color = Color.parseColor("#0099ff")
        lineDataSet.lineWidth = 1f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillDrawable = ContextCompat.getDrawable(this, R.drawable.aibk_bg_linechart)
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)
        lineChart.data = lineData
        // With more than five days only five fit in the view at once and the rest are reached by
        // scrolling, e.g. 8 days show five of indices 0..7.
        if (data.size > 5)
            lineChart.setVisibleXRangeMaximum(5f)
        lineChart.animateX(1000)
    }

    private fun initData(data: StuKnowledgeSpeedInfo) {
        // The font is loaded from assets once for each of the three views.
        tv_personal.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        // stripTrailingZeros plus toPlainString prints 2.50 as 2.5 and 10.0 as 10 rather than
        // 1E+1, then an h suffix is added.
        tv_personal.text = "${data.stuStudySpeed.stripTrailingZeros().toPlainString()}h"
        tv_avg.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        tv_avg.text = "${data.classAvgStudySpeed.stripTrailingZeros().toPlainString()}h"
        tv_excellent.typeface = Typeface.createFromAsset(assets, "fonts/DIN Condensed Bold.ttf")
        tv_excellent.text = "${data.excellentStudySpeed.stripTrailingZeros().toPlainString()}h"
    }
}
