/*
 * Shows a teacher's summary of score rates: a class grade distribution and per-paper score and
 * on-time submission rates for the layer passed in the intent. initView asks PaperViewModel for
 * class data and paper data, and startObserve's observers draw each result when its LiveData
 * emits. Class data fills a coloured HTML summary line, a donut pie and four percentage labels.
 * Paper data fills three parallel lists that feed a bar chart (score rate) and a line chart
 * (submit rate) built with the same x and y ranges. MyMarkView later reads those lists by index to
 * show both rates for a touched point.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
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
import com.github.mikephil.charting.utils.MPPointF
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.cognitivediagnosis.SingleBarChart
import com.zenreren.znbkxx.teacher.databinding.ActivityScoreRateDetailBinding
import com.zenreren.znbkxx.teacher.model.data.ClassScoreRateInfo
import com.zenreren.znbkxx.teacher.model.data.PaperScoreRateInfo
import com.zenreren.znbkxx.teacher.utils.HtmlUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.ScaleButton
import kotlin.math.ceil

class ScoreRateDetailActivity :
    BaseVMActivity<PaperViewModel, ActivityScoreRateDetailBinding>() {

    /**
     * Read lazily from the "layer" intent extra, defaulting to 0 when absent; both view model
     * requests use it.
     */
    private val layer by lazy { intent.getIntExtra("layer", 0) }
    /**
     * barEntries, lineEntries and xLabels are parallel: position i in each is paper i of
     * paperScoreRateList, and the marker relies on this to read both rates by one index.
     */
    private val barEntries = mutableListOf<BarEntry>()
    private val lineEntries = mutableListOf<Entry>()
    private val xLabels = mutableListOf<String>()

    override fun providerVMClass(): Class<PaperViewModel> {
        return PaperViewModel::class.java
    }

    override fun initView() {
        // Results come back through the LiveData observed in startObserve, not as return values.
        viewModel.getClassScoreRate(layer)
        viewModel.getPaperScoreRate(layer)
        findViewById<ScaleButton>(R.id.sbtn_back).setOnClickListener {
            finish()
        }
    }

    override fun setLayoutID(): Int {
        return R.layout.activity_score_rate_detail
    }


    override fun startObserve() {
        viewModel.classScoreRateInfo.observe(this) {
            // Builds an HTML string so the published, reviewed and evaluated counts each get their
            // own colour.
            findViewById<TextView>(R.id.tv_paper_info).text = HtmlUtils.setText("共发布" +
                    "<font color='#22d7bb'>${it.totalCount}</font>份模考试卷，已评阅" +
                    "<font color='#337bff'>${it.correctedCount}</font>份试卷，已讲评" +
                    "<font color='#ff9900'>${it.evalCount}</font>份试卷，班级成绩分布如下："
            )
            initPieChart(it)
        }
        viewModel.paperScoreRate.observe(this) {
            initBarChart(it)
        }
    }

    private fun initBarChart(data: PaperScoreRateInfo) {
        // Clearing first keeps a repeated emission from appending to old entries, which would
        // shift indices and leave stale papers in the charts.
        barEntries.clear()
        lineEntries.clear()
        xLabels.clear()
        data.paperScoreRateList.forEachIndexed { index, paperScoreRate ->
            val barEntry = BarEntry(index.toFloat(), paperScoreRate.scoreRate)
            val lineEntry = Entry(index.toFloat(), paperScoreRate.submitRate)
            barEntries.add(barEntry)
            lineEntries.add(lineEntry)
            xLabels.add(paperScoreRate.paperName)
        }
        findViewById<SingleBarChart>(R.id.chart_paper_score_rate).apply {
            setExtraOffsets(10f, 12f, 10f, 30F)
            axisRight.isEnabled = false
            //图例.就是注释部分
            legend.isEnabled = false
            //设置描述
            description.isEnabled = false
            //是否可以缩放x和y轴
            setScaleEnabled(false)
            xAxis.apply {
                //x在底部显示
                position = XAxis.XAxisPosition.BOTTOM
                granularity = 1f
                setDrawGridLines(false)
                axisLineWidth = 1f
                axisLineColor = Color.parseColor("#e0e7ff")
                textSize = 10F
                textColor = Color.parseColor("#333333")
                //设置横坐标标题
                valueFormatter = IndexAxisValueFormatter(xLabels)
                // One label per paper, placed on the integer x values.
                labelCount = data.paperScoreRateList.size
                // Padding half a slot on each side keeps the outer bars fully visible: with 4
                // papers the axis runs from -0.5 to 3.5 and the bars sit at 0 to 3.
                axisMinimum = -0.5f
                axisMaximum = data.paperScoreRateList.size - 0.5f

            }

            axisLeft.apply {
                // Dashed lines for the average submit rate (blue) and average score rate (orange)
                // are drawn across the bar chart on the left axis scale.
                val submitRateLine = LimitLine(data.averageSubmitRate).apply {
                    enableDashedLine(10f, 6f, 0f)
                    lineColor = Color.parseColor("#337bff")
                }
                addLimitLine(submitRateLine)
                val scoreRateLine = LimitLine(data.averageScoreRate).apply {
                    enableDashedLine(10f, 6f, 0f)
                    lineColor = Color.parseColor("#ff9900")
                }
                addLimitLine(scoreRateLine)
                setDrawZeroLine(true)
                zeroLineWidth = 1f
                zeroLineColor = Color.parseColor("#e0e7ff")
                enableGridDashedLine(2f, 2f, 0f)
                axisLineWidth = 1f
                axisLineColor = Color.parseColor("#e0e7ff")
                spaceBottom = 0f
                axisMinimum = 0f
                textColor = Color.parseColor("#999999")
                textSize = 10f
                // The left axis runs from 0 to 108, with labels stepping in units of 25.
                granularity = 25f
                axisMaximum = 108f
                gridColor = Color.parseColor("#8097b1")
            }

            // With more than five papers, only five x slots show at a time, and the rest sit
            // outside the visible range.
            if (data.paperScoreRateList.size > 5)
                setVisibleXRangeMaximum(5F)

            val barDataSet = BarDataSet(barEntries, "").apply {
                setHighLightAlpha(0)
                setDrawValues(false)
                setGradientColor(Color.parseColor("#00d0ff"), Color.parseColor("#0074ff"))
            }
            val barData = BarData(barDataSet)
            // Bar width is in x units and grows with the paper count: 5 papers give 5 × 0.19672132
            // / 5 ≈ 0.197, and 10 papers give ≈ 0.393.
            barData.barWidth = data.paperScoreRateList.size * 0.19672132f / 5
            this.data = barData

            animateXY(1000, 1000)
        }
        // This chart repeats the bar chart's offsets, x range (-0.5 to size - 0.5), y range (0 to
        // 108) and five-slot visible limit, so each line point uses the same coordinates as the
        // bar at the same index.
        findViewById<LineChart>(R.id.chart_line).apply {
            setExtraOffsets(10f, 12f, 10f, 30F)
            axisRight.isEnabled = false
            //图例.就是注释部分
            legend.isEnabled = false
            //设置描述
            description.isEnabled = false
            //是否可以缩放x和y轴
            setScaleEnabled(false)

            xAxis.apply {
                //x在底部显示
                position = XAxis.XAxisPosition.BOTTOM
                granularity = 1f
                axisLineWidth = 1f
                // Transparent axis lines and labels mean only the curve itself is visible; the
                // axis text shown is the bar chart's.
                axisLineColor = Color.TRANSPARENT
                textSize = 10F
                textColor = Color.TRANSPARENT
                setDrawGridLines(false)
                axisMinimum = -0.5f
                axisMaximum = data.paperScoreRateList.size - 0.5f

            }

            axisLeft.apply {
                axisLineWidth = 1f
                axisLineColor = Color.TRANSPARENT
                textColor = Color.TRANSPARENT
                textSize = 10f
                spaceBottom = 0f
                axisMinimum = 0f
                axisMaximum = 108f
                setDrawGridLines(false)
            }

            if (data.paperScoreRateList.size > 5)
                setVisibleXRangeMaximum(5F)

            //创建数据集
            val lineDataSet = LineDataSet(lineEntries, "").apply {
                setDrawValues(false)
                //单条线的颜色
                color = Color.parseColor("#22d7bb")
                lineWidth = 1f
                setDrawCircleHole(false)
                setDrawCircles(false)
                // Cubic Bézier mode draws a smoothed curve through the points instead of straight
                // segments.
                mode = LineDataSet.Mode.CUBIC_BEZIER
            }
            val mv = MyMarkView(
                this@ScoreRateDetailActivity,
                R.layout.view_language_ability
            )
            // The marker needs a reference to its chart so MarkerView can keep it inside the
            // chart's bounds when drawn.
            mv.chartView = this
            this.marker = mv
            this.data = LineData(lineDataSet)
            //线条动画
            animateX(1000)
        }
    }

    private fun initPieChart(classScoreRateInfo: ClassScoreRateInfo) {

        // An innerSize of 65 hollows the pie into a ring. The four slices keep a fixed order
        // (excellent, good, pass, unpass), and each takes the colorsTheme colour at the same
        // position.
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Pie)//设置图表的类型(几乎支持所有常见类型图表)
            .borderRadius(65f)
            .legendEnabled(false)//是否显示图例
            .tooltipEnabled(false)
            .yAxisLabelsEnabled(false)
            .series(
                arrayOf(
                    AASeriesElement()
                        .size(100f)
                        .innerSize(65f)
                        .allowPointSelect(false)
                        .enableMouseTracking(false)
                        .dataLabels(
                            AADataLabels()
                                .enabled(false)
                        )
                        .data(
                            arrayOf(
                                arrayOf("excllent", classScoreRateInfo.excellentRatio),
                                arrayOf("good", classScoreRateInfo.wellRatio),
                                arrayOf("pass", classScoreRateInfo.passRatio),
                                arrayOf("unpass", classScoreRateInfo.unPassRatio)
                            )

                        )
                )
            )
            .colorsTheme(arrayOf("#16acff", "#13caad", "#ffac1d", "#fc8282"))
        //chart view 对象调用图表模型对象,绘制最终图形
        val aaChartView = findViewById<AAChartView>(R.id.chart_score_rate)
        aaChartView.aa_drawChartWithChartModel(aaChartModel)

        // stripTrailingZeros().toPlainString() trims the decimal without scientific notation:
        // 25.50 shows as "25.5" and 100.00 as "100" rather than "1E+2".
        findViewById<TextView>(R.id.tv_excellent).text = classScoreRateInfo.excellentRatio.stripTrailingZeros()
            .toPlainString()
        findViewById<TextView>(R.id.tv_good).text = classScoreRateInfo.wellRatio.stripTrailingZeros()
            .toPlainString()
        findViewById<TextView>(R.id.tv_pass).text = classScoreRateInfo.passRatio.stripTrailingZeros()
            .toPlainString()
        findViewById<TextView>(R.id.tv_unqualified).text = classScoreRateInfo.unPassRatio.stripTrailingZeros()
            .toPlainString()
    }

    /**
     * Declared inner so it can read the activity's barEntries and lineEntries.
     */
    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // Entries were created at whole-number x values, so ceil returns that same value as
            // the index: x = 3.0 gives index 3.
            val index = ceil((e as Entry).x).toInt()
            findViewById<TextView>(R.id.textView100).text = "按时提交率"
            // The submit rate comes from the line entry and the score rate from the bar entry at
            // the same index, so one marker shows both charts' values for a paper.
            findViewById<TextView>(R.id.tv_personal).text = "${lineEntries[index].y}"
            findViewById<TextView>(R.id.tv_personal).setTextColor(Color.parseColor("#22d7bb"))
            findViewById<TextView>(R.id.textView101).text = "试卷得分率"
            findViewById<TextView>(R.id.tv_class).text = "${barEntries[index].y}"
            findViewById<TextView>(R.id.tv_class).setTextColor(Color.parseColor("#0099ff"))
            // Two views of the marker layout that this marker does not fill are hidden.
            findViewById<TextView>(R.id.tv_excellent).visibility = View.GONE
            findViewById<TextView>(R.id.textView103).visibility = View.GONE
            // The super call re-measures and lays out the marker after its texts change, so its
            // size fits the new content before getOffset reads width and height.
            super.refreshContent(e, highlight)
        }

        /**
         * Shifting by minus half the width and minus the full height puts the marker's bottom
         * centre on the point: a 200×80 marker gets offset (-100, -80).
         */
        override fun getOffset(): MPPointF {
            // center the marker horizontally above the point
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
    }
}
