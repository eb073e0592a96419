/*
 * Builds three pages for a cycling pager, one each from the day, week and month lists in
 * ClassGradesTrendInfor, and draws each page as a bar chart of answered papers above two line
 * charts. onBindRealViewHolder picks a list by page position, copies each record into parallel
 * arrays that share one index, and passes those arrays to showBarChart, showLineChart1 and
 * showLineChart2. Every chart puts record i at x = i + 1 on an x axis running from 0.5 to size +
 * 0.5, so the three charts line up column by column. Both line charts call setRoundCircle to mark
 * their first and last points, and showLineChart2 then calls setMarkerView to attach a marker
 * built from the same arrays.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.cycleviewpager2.adapter.CyclePagerAdapter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGradesTrendInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Day
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Month
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Week
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.CustomBarChar
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.MultiLineChartMarkView

/**
 * The context supplies strings, colours and the marker view, and the trend data is read again on
 * every bind.
 */
class LayoutCjzsAdapter(
    val context: Context,
    val classGradesTrendInfor: ClassGradesTrendInfor
) :
    CyclePagerAdapter<LayoutCjzsAdapter.PagerViewHolder>() {

    /**
     * Holds one label per page, which is inserted into the title. Its size is the page count
     * returned by getRealItemCount, and indexes 0, 1 and 2 must stay in step with the day, week
     * and month branches of onBindRealViewHolder.
     */
    private val array = arrayOf("天", "周", "月")

    /**
     * Finds each view once per inflated item, so a rebind reuses them. The sign and chart
     * containers are shown together, and the empty container replaces both when a list has no
     * records.
     */
    inner class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvTitle: AppCompatTextView = itemView.findViewById(R.id.TvTitle)
        val mBarChartAnsweredPaperCount: CustomBarChar =
            itemView.findViewById(R.id.BarChartAnsweredPaperCount)
        val mLineChartCurrentIndex: LineChart = itemView.findViewById(R.id.LineChartCurrentIndex)
        val mLineChartPredictedScore: LineChart =
            itemView.findViewById(R.id.LineChartPredictedScore)
        // The sign container is hidden and shown together with the chart container.
        val mRlChartSign: RelativeLayout = itemView.findViewById(R.id.RlChartSign)
        val mRlChartView: RelativeLayout = itemView.findViewById(R.id.RlChartView)
        val mRlEmptyView: RelativeLayout = itemView.findViewById(R.id.RlEmptyView)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item itself. Passing parent
     * still lets the layout's params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.aibk_adapter_item_cjzs_chart, parent, false)
        return PagerViewHolder(itemView)
    }

    /**
     * position must be 0, 1 or 2, because it indexes array directly before the when runs. The
     * title is the formatted string with this page's label filled in.
     */
    override fun onBindRealViewHolder(holder: PagerViewHolder, position: Int) {
        holder.mTvTitle.text = context.getString(R.string.tv_cjzs_title_a, array[position])

        // The three branches differ only in which list they read. Each one checks for an empty
        // list first, because the chart helpers read the first and last array elements and would
        // fail on zero-length arrays.
        when (position) {
            0 -> {
                val day: List<Day> = classGradesTrendInfor.dayList
                val listSize = day.size
                // With no records, only the empty view is shown and no chart is configured, so the
                // charts keep whatever they were last given.
                if (listSize == 0) {
                    holder.mRlChartSign.visibility = View.GONE
                    holder.mRlChartView.visibility = View.GONE
                    holder.mRlEmptyView.visibility = View.VISIBLE
                } else {
                    // The chart containers are made visible again here, because a recycled item
                    // may have been bound to an empty list before.
                    holder.mRlChartSign.visibility = View.VISIBLE
                    holder.mRlChartView.visibility = View.VISIBLE
                    holder.mRlEmptyView.visibility = View.GONE
                    // The nullable arrays are sized to the list, and the loop below fills every
                    // slot. That is what lets the chart helpers dereference entries with !! later.
                    val arrayPredictedScore = arrayOfNulls<Float>(listSize)
                    val arrayCurrentIndex = arrayOfNulls<Float>(listSize)
                    val arrayAnsweredPaperNum = arrayOfNulls<Int>(listSize)
                    val arrayTimeInfo = arrayOfNulls<String>(listSize)

                    // Index i means the same record in every array. For example, with three
                    // records, the one at index 2 becomes x = 3 in all three charts and is
                    // labelled by arrayTimeInfo[2].
                    for (i in 0 until listSize) {
                        val predictedScore: Float = day[i].predictedScore
                        val currentIndex: Float = day[i].currentIndex
                        val answeredPaperNum: Int = day[i].answeredPaperNum
                        val timeInfo: String = day[i].timeInfo

                        arrayPredictedScore[i] = ZenrerenMethod.roundFloat(predictedScore, 2)
                        arrayCurrentIndex[i] = ZenrerenMethod.roundFloat(currentIndex, 2)
                        arrayAnsweredPaperNum[i] = answeredPaperNum
                        arrayTimeInfo[i] = timeInfo
                    }

                    // The bar chart gets only the counts and the labels, and its y range is sized
                    // from the largest count.
                    showBarChart(
                        holder.mBarChartAnsweredPaperCount,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                    )
                    // The first line chart plots the current index alone and scales its axis from
                    // those values.
                    showLineChart1(
                        holder.mLineChartCurrentIndex,
                        listSize,
                        arrayTimeInfo,
                        arrayCurrentIndex,
                    )
                    // The second line chart plots the predicted score. It also takes the counts
                    // and the current index so that its marker can show all three values.
                    showLineChart2(
                        holder.mLineChartPredictedScore,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                        arrayCurrentIndex,
                        arrayPredictedScore
                    )

                }
            }
            // Same steps as the day branch, fed from weekList.
            1 -> {
                val week: List<Week> = classGradesTrendInfor.weekList
                val listSize = week.size
                if (listSize == 0) {
                    holder.mRlChartSign.visibility = View.GONE
                    holder.mRlChartView.visibility = View.GONE
                    holder.mRlEmptyView.visibility = View.VISIBLE
                } else {
                    holder.mRlChartSign.visibility = View.VISIBLE
                    holder.mRlChartView.visibility = View.VISIBLE
                    holder.mRlEmptyView.visibility = View.GONE
                    val arrayPredictedScore = arrayOfNulls<Float>(listSize)
                    val arrayCurrentIndex = arrayOfNulls<Float>(listSize)
                    val arrayAnsweredPaperNum = arrayOfNulls<Int>(listSize)
                    val arrayTimeInfo = arrayOfNulls<String>(listSize)

                    for (i in 0 until listSize) {
                        val predictedScore: Float = week[i].predictedScore
                        val currentIndex: Float = week[i].currentIndex
                        val answeredPaperNum: Int = week[i].answeredPaperNum
                        val timeInfo: String = week[i].timeInfo

                        arrayPredictedScore[i] = ZenrerenMethod.roundFloat(predictedScore, 2)
                        arrayCurrentIndex[i] = ZenrerenMethod.roundFloat(currentIndex, 2)
                        arrayAnsweredPaperNum[i] = answeredPaperNum
                        arrayTimeInfo[i] = timeInfo
                    }

                    showBarChart(
                        holder.mBarChartAnsweredPaperCount,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                    )
                    showLineChart1(
                        holder.mLineChartCurrentIndex,
                        listSize,
                        arrayTimeInfo,
                        arrayCurrentIndex,
                    )
                    showLineChart2(
                        holder.mLineChartPredictedScore,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                        arrayCurrentIndex,
                        arrayPredictedScore
                    )

                }
            }
            // Same steps as the day branch, fed from monthList.
            2 -> {
                val month: List<Month> = classGradesTrendInfor.monthList
                val listSize = month.size
                if (listSize == 0) {
                    holder.mRlChartSign.visibility = View.GONE
                    holder.mRlChartView.visibility = View.GONE
                    holder.mRlEmptyView.visibility = View.VISIBLE
                } else {
                    holder.mRlChartSign.visibility = View.VISIBLE
                    holder.mRlChartView.visibility = View.VISIBLE
                    holder.mRlEmptyView.visibility = View.GONE
                    val arrayPredictedScore = arrayOfNulls<Float>(listSize)
                    val arrayCurrentIndex = arrayOfNulls<Float>(listSize)
                    val arrayAnsweredPaperNum = arrayOfNulls<Int>(listSize)
                    val arrayTimeInfo = arrayOfNulls<String>(listSize)

                    for (i in 0 until listSize) {
                        val predictedScore: Float = month[i].predictedScore
                        val currentIndex: Float = month[i].currentIndex
                        val answeredPaperNum: Int = month[i].answeredPaperNum
                        val timeInfo: String = month[i].timeInfo

                        arrayPredictedScore[i] = ZenrerenMethod.roundFloat(predictedScore, 2)
                        arrayCurrentIndex[i] = ZenrerenMethod.roundFloat(currentIndex, 2)
                        arrayAnsweredPaperNum[i] = answeredPaperNum
                        arrayTimeInfo[i] = timeInfo
                    }

                    showBarChart(
                        holder.mBarChartAnsweredPaperCount,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                    )
                    showLineChart1(
                        holder.mLineChartCurrentIndex,
                        listSize,
                        arrayTimeInfo,
                        arrayCurrentIndex,
                    )
                    showLineChart2(
                        holder.mLineChartPredictedScore,
                        listSize,
                        arrayTimeInfo,
                        arrayAnsweredPaperNum,
                        arrayCurrentIndex,
                        arrayPredictedScore
                    )

                }
            }
            else -> {
            }
        }

    }

    /**
     * The page count equals the label count, so adding a period needs a new label and a new branch
     * in the when.
     */
    override fun getRealItemCount(): Int {
        return array.size
    }

    /**
     * 柱状图
     */
    private fun showBarChart(
        mBarChart: CustomBarChar,
        listSize: Int,
        arrayTimeInfo: Array<String?>,
        arrayAnsweredPaperNum: Array<Int?>
    ) {
        //设置图表偏移
        mBarChart.setExtraOffsets(20f, 20f, 20f, 20f)
        //不绘制柱子阴影
        mBarChart.setDrawBarShadow(false)
        //数值显示在柱子上方
        mBarChart.setDrawValueAboveBar(true)
        //图头描述，右下角表示图说明
        val description: Description = mBarChart.description
        // Sets up a fixed, non-zooming bar chart with one bar per record at x = 1 to listSize. The
        // description and legend are off because only one unnamed data set is drawn.
        description.isEnabled = false

        val legend = mBarChart.legend
        legend.isEnabled = false

        //取消双指缩放
        mBarChart.setPinchZoom(false)
        //设置是否可以缩放图表
        mBarChart.setScaleEnabled(false)
        // The colour has zero alpha, so the chart background is fully transparent and the item
        // layout shows through.
        mBarChart.setBackgroundColor(Color.parseColor("#00ffffff"))
        //设置拖动后的惯性滑动
        mBarChart.isDragDecelerationEnabled = true
        // With deceleration on, a fling keeps scrolling and slows down gradually. A coefficient
        // nearer 1 makes the motion last longer.
        mBarChart.dragDecelerationFrictionCoef = 0.9f
        //禁止绘制网格背景
        mBarChart.setDrawGridBackground(false)


        //x轴文字自定义排列
        val xAxisRendererBarChart = CustomXAxisRenderer(
            mBarChart.viewPortHandler,
            mBarChart.xAxis,
            mBarChart.getTransformer(YAxis.AxisDependency.LEFT)
        )

        // Replaces the default x-axis renderer before any drawing. It is built from this chart's
        // viewport, x axis and left transformer, so it maps x values the same way the bars do.
        mBarChart.setXAxisRenderer(xAxisRendererBarChart)

        val xAxis: XAxis = mBarChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Maps an x value to a period label. For example, 3.0 gives arrayTimeInfo[2]. Any value
        // that truncates outside 1..listSize, such as the 0.5 edge that becomes 0, returns an
        // empty string instead of reading out of range.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val valueInt = value.toInt()
                return if (valueInt !in 1..listSize) "" else arrayTimeInfo[valueInt - 1]!!
            }
        }
        //设置x轴上文字大小
        xAxis.textSize = 10f
        // Labels sit 8 units below the axis. Both line charts use the same text size and offset.
        xAxis.yOffset = 8f
        //设置文字颜色
        xAxis.textColor = ContextCompat.getColor(context, R.color.textColor)
        //不绘制x轴的网格线
        xAxis.setDrawGridLines(false)
        //设置x轴数据的间隔
        xAxis.granularity = 1f
        //x轴设置起点
        xAxis.axisMinimum = 0.5f
        //x轴设置终点
        xAxis.axisMaximum = 0.5f + listSize
        // 最多可展示的数据
        mBarChart.setVisibleXRange(0f, listSize.toFloat())

        //计算y轴的最大值
        val max: Int = BarHelpUnits.getMax(arrayAnsweredPaperNum)
        // Scans BarHelpUnits.arrayNumber in order and keeps the first step whose five-fold value
        // exceeds max, then adds half a step of headroom. For example, a step of 2 against a max
        // of 8 qualifies because 10 > 8, giving realMax = 1 + 10 = 11. If no step qualifies,
        // topValue stays at the last entry and intervalValue stays 0.
        val length: Int = BarHelpUnits.arrayNumber.size
        var topValue = 0f
        var intervalValue = 0f
        for (i in 0 until length) {
            topValue = BarHelpUnits.arrayNumber[i].toFloat()
            if (topValue * 5 > max) {
                intervalValue = BarHelpUnits.arrayNumber[i].toFloat() / 2
                break
            }
        }
        // When a step qualifies, max is below five steps, so the half step on top keeps the
        // tallest bar under the top edge of the axis.
        val realMax = intervalValue + topValue * 5
        //左侧Y轴显示
        val leftAxis: YAxis = mBarChart.axisLeft
        // The left axis draws only dashed horizontal grid lines and a light zero line. Its axis
        // line is off, its labels are blanked by the formatter below, and maxWidth keeps the label
        // column narrow.
        leftAxis.gridColor = Color.parseColor("#8097b1")
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        //是否绘制0所在的网格线
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f
        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
        leftAxis.axisLineWidth = 1f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Setting granularity to the chosen step keeps y labels and grid lines from being placed
        // closer than one step apart.
        leftAxis.granularity = topValue
        leftAxis.axisMaximum = realMax
        leftAxis.axisMinimum = 0f
        leftAxis.labelCount = 6
        leftAxis.setDrawAxisLine(false)
        leftAxis.maxWidth = 10f
        // An empty string hides every y label, while the grid lines those labels anchor are still
        // drawn.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }

        //右侧Y轴不显示
        val rightAxis: YAxis = mBarChart.axisRight
        // The right axis is disabled, so all values are measured against the left axis set up
        // above.
        rightAxis.isEnabled = false

        //设置数据
        val list: ArrayList<BarEntry> = ArrayList()
        for (i in 1..listSize) {
            // Bars start at x = 1 to match the formatter's value - 1 lookup. The first record's
            // count becomes the bar at x = 1.
            list.add(BarEntry(i.toFloat(), arrayAnsweredPaperNum[i - 1]!!.toFloat()))
        }

        //设置柱形
        val set1 = BarDataSet(list, "")
        // Value drawing stays on, but the value text size set below is 0.
        set1.setDrawValues(true)
        //不显示高亮
        set1.highLightAlpha = 0
        //柱子上数值的字体大小
        set1.valueTextSize = 0f
        set1.valueTextColor = ContextCompat.getColor(context, R.color.bar_top_color)
        //图例的形状
        set1.form = Legend.LegendForm.CIRCLE
        //图例的大小
        set1.formSize = 10f
        // 将数据显示格式设为整型
        set1.valueFormatter =
            object : ValueFormatter() {
                // toInt truncates, so a value of 4.0 shows as 4.
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }
        //将数据加入图表
        val sets = arrayOf<IBarDataSet>(set1)
        // The data is attached before barWidth is set. The width is stored on the same BarData
        // object, so it still applies when the chart is drawn.
        val barData = BarData(*sets)
        mBarChart.data = barData

        //柱子宽度随数据条数调整
        val groupSpace = 0.06f
        // Bar width grows by 0.06 of an x unit per record. For example, 5 records give bars 0.3
        // units wide and 10 records give 0.6.
        val barWidth = (listSize * (groupSpace))
        barData.barWidth = barWidth

        //数据显示动画
        mBarChart.animateY(1000)
    }

    /**
     * 折线图1
     */
    private fun showLineChart1(
        mLineChartMulti: LineChart,
        listSize: Int,
        arrayTimeInfo: Array<String?>,
        arrayCurrentIndex: Array<Float?>
    ) {
        //设置图表偏移
        mLineChartMulti.setExtraOffsets(20f, 20f, 20f, 20f)
        //禁止绘制网格背景
        mLineChartMulti.setDrawGridBackground(false)
        //设置触摸事件
        mLineChartMulti.setTouchEnabled(true)
        //设置拖动手势
        mLineChartMulti.setDragEnabled(true)
        //设置是否可以缩放
        mLineChartMulti.setScaleEnabled(true)
        //设置双指缩放时x、y轴同时缩放
        mLineChartMulti.setPinchZoom(true)
        //禁止缩放
        mLineChartMulti.setScaleEnabled(false)
        // Sets up the current-index line chart. The later setScaleEnabled(false) overrides the
        // earlier true, so dragging stays on while zooming is off.
        mLineChartMulti.setBackgroundColor(Color.parseColor("#00ffffff"))
        //折线图头描述：
        val description: Description = mLineChartMulti.description
        description.isEnabled = false
        val l1 = mLineChartMulti.legend
        l1.isEnabled = false

        val xAxis: XAxis = mLineChartMulti.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Uses the same label lookup as the bar chart. The labels are drawn transparent, so they
        // take the same bottom space without showing any text.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val valueInt = value.toInt()
                return if (valueInt !in 1..listSize) "" else arrayTimeInfo[valueInt - 1]!!
            }
        }
        //设置x轴上文字大小
        xAxis.textSize = 10f
        xAxis.yOffset = 8f
        //隐藏x轴文字
        xAxis.textColor = ContextCompat.getColor(context, R.color.transparent)
        //去掉x轴上的格子线
        xAxis.setDrawGridLines(false)
        //设置x轴数据的间隔
        xAxis.granularity = 1f
        //设置x轴上的起点
        xAxis.axisMinimum = 0.5f
        //设置x轴上数据的终点
        xAxis.axisMaximum = 0.5f + listSize
        // 最多可展示的数据
        mLineChartMulti.setVisibleXRange(0f, listSize.toFloat())

        // Uses the same step search as the bar chart, applied to the current index values. For
        // example, a max of 8 with a step of 2 gives an axis top of 11.
        val max: Float = BarHelpUnits.getMax(arrayCurrentIndex)
        val length: Int = BarHelpUnits.arrayNumber.size
        var topValue = 0f
        var intervalValue = 0f
        for (i in 0 until length) {
            topValue = BarHelpUnits.arrayNumber[i].toFloat()
            if (topValue * 5 > max) {
                intervalValue = BarHelpUnits.arrayNumber[i].toFloat() / 2
                break
            }
        }
        val realMax = intervalValue + topValue * 5

        // The left axis draws no grid lines, no axis line and blank labels. Only the zero line in
        // the light colour shows.
        val leftAxis: YAxis = mLineChartMulti.axisLeft
        //移除所有限制线
        leftAxis.removeAllLimitLines()
        val leftAxisMax = realMax
        leftAxis.axisMaximum = leftAxisMax.toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.labelCount = 6
        leftAxis.setDrawAxisLine(false)
        //是否绘制坐标轴上的网格线
        leftAxis.setDrawGridLines(false)
        //是否绘制0所在的网格线
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.maxWidth = 10f
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }
        leftAxis.textColor = ContextCompat.getColor(context, R.color.line1)
        //右侧Y轴不显示
        val rightAxis: YAxis = mLineChartMulti.axisRight
        rightAxis.isEnabled = false

        val list: ArrayList<Entry> = ArrayList()
        for (i in 1..listSize) {
            // BarEntry extends Entry, so each record still becomes a plain line point at x = i.
            list.add(BarEntry(i.toFloat(), arrayCurrentIndex[i - 1]!!))
        }
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        val set = LineDataSet(list, "")
        set.mode = LineDataSet.Mode.LINEAR
        // Circles on the main line are transparent, so the line shows no dots except the two that
        // setRoundCircle adds.
        set.color = ContextCompat.getColor(context, R.color.line1)
        //设置线的宽度
        set.lineWidth = 1f
        //设置圆点颜色
        set.setCircleColor(ContextCompat.getColor(context, android.R.color.transparent))
        //设置圆点内孔颜色
        set.circleHoleColor = ContextCompat.getColor(context, android.R.color.transparent)
        set.axisDependency = YAxis.AxisDependency.LEFT
        //关闭线下阴影
        set.setDrawFilled(false)
        //禁止绘制显示折线上圆点的数值
        set.setDrawValues(false)
        set.valueTextColor = ContextCompat.getColor(context, R.color.line1)
        set.valueTextSize = 10f
        //设置小圆点大小
        set.circleRadius = 3f
        set.formSize = 10f
        set.form = Legend.LegendForm.CIRCLE
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return (value.toInt().toString() + "分")
            }
        }
        // setRoundCircle appends to this same list, so it must run before LineData is built from
        // dataSets.
        dataSets.add(set)

        //设置首尾圆点
        setRoundCircle(
            dataSets, listSize, arrayCurrentIndex.get(0)!!,
            arrayCurrentIndex.get(listSize - 1)!!, R.color.line1
        )

        //用线封装数据
        val data = LineData(dataSets)
        mLineChartMulti.data = data
        //设置动画
        mLineChartMulti.animateY(1000)
    }

    /**
     * 折线图2
     */
    private fun showLineChart2(
        mLineChartMulti: LineChart,
        listSize: Int,
        arrayTimeInfo: Array<String?>,
        arrayAnsweredPaperNum: Array<Int?>,
        arrayCurrentIndex: Array<Float?>,
        arrayPredictedScore: Array<Float?>
    ) {
        //设置图表偏移
        mLineChartMulti.setExtraOffsets(20f, 20f, 20f, 20f)
        //禁止绘制网格背景
        mLineChartMulti.setDrawGridBackground(false)
        //设置触摸事件
        mLineChartMulti.setTouchEnabled(true)
        //设置拖动手势
        mLineChartMulti.setDragEnabled(true)
        //设置是否可以缩放
        mLineChartMulti.setScaleEnabled(true)
        //设置双指缩放时x、y轴同时缩放
        mLineChartMulti.setPinchZoom(true)
        //禁止缩放
        mLineChartMulti.setScaleEnabled(false)
        // Sets up the predicted-score chart the same way as showLineChart1. Only the data source,
        // the colour resource and the line width differ.
        mLineChartMulti.setBackgroundColor(Color.parseColor("#00ffffff"))
        //折线图头描述：
        val description: Description = mLineChartMulti.description
        description.isEnabled = false
        val l1 = mLineChartMulti.legend
        l1.isEnabled = false

        val xAxis: XAxis = mLineChartMulti.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val valueInt = value.toInt()
                return if (valueInt !in 1..listSize) "" else arrayTimeInfo[valueInt - 1]!!
            }
        }
        //设置x轴上文字大小
        xAxis.textSize = 10f
        xAxis.yOffset = 8f
        //隐藏x轴文字
        xAxis.textColor = ContextCompat.getColor(context, R.color.transparent)
        //去掉x轴上的格子线
        xAxis.setDrawGridLines(false)
        //设置x轴数据的间隔
        xAxis.granularity = 1f
        //设置x轴上的起点
        xAxis.axisMinimum = 0.5f
        //设置x轴上数据的终点
        xAxis.axisMaximum = 0.5f + listSize
        // 最多可展示的数据
        mLineChartMulti.setVisibleXRange(0f, listSize.toFloat())

        // The axis top comes from the predicted scores alone. The counts and current index are
        // passed on to the marker, not plotted.
        val max: Float = BarHelpUnits.getMax(arrayPredictedScore)
        val length: Int = BarHelpUnits.arrayNumber.size
        var topValue = 0f
        var intervalValue = 0f
        for (i in 0 until length) {
            topValue = BarHelpUnits.arrayNumber[i].toFloat()
            if (topValue * 5 > max) {
                intervalValue = BarHelpUnits.arrayNumber[i].toFloat() / 2
                break
            }
        }
        val realMax = intervalValue + topValue * 5

        val leftAxis: YAxis = mLineChartMulti.axisLeft
        //移除所有限制线
        leftAxis.removeAllLimitLines()
        val leftAxisMax = realMax
        leftAxis.axisMaximum = leftAxisMax.toFloat()
        leftAxis.axisMinimum = 0f
        leftAxis.labelCount = 6
        leftAxis.setDrawAxisLine(false)
        //是否绘制坐标轴上的网格线
        leftAxis.setDrawGridLines(false)
        //是否绘制0所在的网格线
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.maxWidth = 10f
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }
        leftAxis.textColor = ContextCompat.getColor(context, R.color.line2)

        //右侧Y轴不显示
        val rightAxis: YAxis = mLineChartMulti.axisRight
        rightAxis.isEnabled = false

        val list: ArrayList<Entry> = ArrayList()
        for (i in 1..listSize) {
            // Each predicted score becomes a point at x = i, in the same column as the bar for
            // that record.
            list.add(BarEntry(i.toFloat(), arrayPredictedScore[i - 1]!!))
        }
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        val set = LineDataSet(list, "")
        set.mode = LineDataSet.Mode.LINEAR
        set.color = ContextCompat.getColor(context, R.color.line2)
        //设置线的宽度
        set.lineWidth = 1.5f
        //设置圆点颜色
        set.setCircleColor(ContextCompat.getColor(context, android.R.color.transparent))
        //设置圆点内孔颜色
        set.circleHoleColor = ContextCompat.getColor(context, android.R.color.transparent)
        set.axisDependency = YAxis.AxisDependency.LEFT
        //关闭线下阴影
        set.setDrawFilled(false)
        //禁止绘制显示折线上圆点的数值
        set.setDrawValues(false)
        set.valueTextColor = ContextCompat.getColor(context, R.color.line2)
        set.valueTextSize = 10f
        //设置小圆点大小
        set.circleRadius = 3f
        set.formSize = 10f
        set.form = Legend.LegendForm.CIRCLE
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return (value.toInt().toString() + "分")
            }
        }
        // The endpoint circles below use the first and last predicted scores, so the list must be
        // non-empty, which the bind method guarantees.
        dataSets.add(set)

        //设置首尾圆点
        setRoundCircle(
            dataSets, listSize, arrayPredictedScore[0]!!,
            arrayPredictedScore[listSize - 1]!!, R.color.line2
        )

        //用线封装数据
        val data = LineData(dataSets)
        mLineChartMulti.data = data
        //设置动画
        mLineChartMulti.animateY(1000)

        // The marker is attached after the data, so a touch on this chart can show the values
        // stored at the same index in all three arrays.
        setMarkerView(
            mLineChartMulti, arrayAnsweredPaperNum, arrayCurrentIndex,
            arrayPredictedScore
        )
    }

    /**
     * 设置首尾显示的圆点
     */
    private fun setRoundCircle(
        dataSets: MutableList<ILineDataSet>,
        listSize: Int,
        startValues: Float,
        endValues: Float,
        color: Int
    ) {
        // Builds two one-point data sets: one at x = 1 with the first value and one at x =
        // listSize with the last. A single entry draws no segment, only a circle in the given
        // colour with a white hole. When listSize is 1, both circles sit on the same point.
        val list: ArrayList<Entry> = ArrayList()
        list.add(BarEntry(1f, startValues))
        val set = LineDataSet(list, "")
        set.mode = LineDataSet.Mode.LINEAR
        // color is a colour resource id that ContextCompat resolves here, so callers pass R.color
        // ids, not ARGB values.
        set.color = ContextCompat.getColor(context, color)
        //设置线的宽度
        set.lineWidth = 1.5f
        //设置圆点颜色
        set.setCircleColor(ContextCompat.getColor(context, color))
        //设置圆点内孔颜色
        set.circleHoleColor = ContextCompat.getColor(context, R.color.white)
        set.axisDependency = YAxis.AxisDependency.LEFT
        //关闭线下阴影
        set.setDrawFilled(false)
        //禁止绘制显示折线上圆点的数值
        set.setDrawValues(false)
        set.valueTextColor = ContextCompat.getColor(context, color)
        set.valueTextSize = 10f
        //设置小圆点大小
        set.circleRadius = 3f
        set.formSize = 10f
        set.form = Legend.LegendForm.CIRCLE
        set.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return (value.toInt().toString() + "分")
            }
        }

        // The second set mirrors the first but marks the last record's x position.
        val list1: ArrayList<Entry> = ArrayList()
        list1.add(BarEntry(listSize.toFloat(), endValues))
        val set1 = LineDataSet(list1, "")
        set1.mode = LineDataSet.Mode.LINEAR
        set1.color = ContextCompat.getColor(context, color)
        //设置线的宽度
        set1.lineWidth = 1.5f
        //设置圆点颜色
        set1.setCircleColor(ContextCompat.getColor(context, color))
        //设置圆点内孔颜色
        set1.circleHoleColor = ContextCompat.getColor(context, R.color.white)
        set1.axisDependency = YAxis.AxisDependency.LEFT
        //关闭线下阴影
        set1.setDrawFilled(false)
        //禁止绘制显示折线上圆点的数值
        set1.setDrawValues(false)
        set1.valueTextColor = ContextCompat.getColor(context, color)
        set1.valueTextSize = 10f
        //设置小圆点大小
        set1.circleRadius = 3f
        set1.formSize = 10f
        set1.form = Legend.LegendForm.CIRCLE
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return (value.toInt().toString() + "分")
            }
        }

        // Both sets go into the caller's list after its main line, and they are read when the
        // caller builds LineData.
        dataSets.add(set)
        dataSets.add(set1)
    }

    /**
     * 设置点击折线时显示的标记视图
     */
    private fun setMarkerView(
        lineChart: LineChart,
        arrayAnsweredPaperNum: Array<Int?>,
        arrayCurrentIndex: Array<Float?>,
        arrayPredictedScore: Array<Float?>
    ) {
        // The marker is given the same arrays the charts were built from, together with the
        // context.
        val markerView = MultiLineChartMarkView(
            context,
            arrayAnsweredPaperNum,
            arrayCurrentIndex,
            arrayPredictedScore
        )
        // chartView lets the marker read the chart's bounds when it is drawn. invalidate then
        // redraws the chart so the new marker takes effect.
        markerView.chartView = lineChart
        lineChart.marker = markerView
        lineChart.invalidate()
    }

}
