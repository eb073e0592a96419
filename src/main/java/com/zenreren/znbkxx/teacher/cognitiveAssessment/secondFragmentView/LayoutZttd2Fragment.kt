/*
 * Shows each paper's correct rate from a ClassExerciseTraitInfor as a smoothed line chart, or an
 * empty view when there are no papers. initView copies paper names and rates into two parallel
 * arrays indexed from 0. showLineChart plots paper i at x = i + 1, with its rate times 100 on y.
 * The x-axis label formatter and PaperNameMarkView share that same name array, so they turn an x
 * value back into a name by subtracting 1. The gradient fill is applied only after the chart data
 * is set, because setChartFillDrawable reads the chart's first data set.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassExerciseTraitInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.PaperNameMarkView

/**
 * initView dereferences the constructor argument with !!, so it must be non-null by the time the
 * view is created.
 */
class LayoutZttd2Fragment(val classExerciseTraitInfor: ClassExerciseTraitInfor?) : KBaseFragment() {
    var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_zttd_2
    }

    override fun initView(view: View) {
        rootView = view

        // This count sets the array sizes, the x-axis range and the valid label indices in the
        // formatter.
        val sizeList = classExerciseTraitInfor!!.paperCorrectRateList.size

        val arrayPaperName = arrayOfNulls<String>(sizeList)
        val arrayPaperCorrectRate = arrayOfNulls<Float>(sizeList)


        // The arrays keep list order, so index i of both arrays describes the same paper.
        for (i in 0 until sizeList) {
            arrayPaperName[i] = classExerciseTraitInfor!!.paperCorrectRateList[i].paperName
            arrayPaperCorrectRate[i] = classExerciseTraitInfor!!.paperCorrectRateList[i].paperCorrectRate
        }

        //如果没有数据，展示空页面，否则展示图表
        if (sizeList == 0) {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart1).visibility = View.GONE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart1).visibility = View.VISIBLE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE

            // With a single entry there is no segment to draw, so the point is shown as a circle
            // only when there is exactly one paper.
            val isShowCirclePoint = sizeList == 1


            val mLineChart: LineChart = rootView!!.findViewById(R.id.LineChartZttd1)
            showLineChart(mLineChart, sizeList, arrayPaperName, arrayPaperCorrectRate, isShowCirclePoint)
        }
    }


    /**
     * 显示曲线图
     */
    private fun showLineChart(mLineChart: LineChart, sizeList: Int, arrayPaperName: Array<String?>, arrayPaperCorrectRate: Array<Float?>, isShowCirclePoint: Boolean) {
        // Adds extra space around the plot: 10 on the left, 20 on the right and 40 at the bottom,
        // in dp.
        mLineChart.setExtraOffsets(10f, 0f, 20f, 40f);
        mLineChart.setBackgroundColor(Color.parseColor("#00ffffff"))
        val description: Description = mLineChart.description
        description.isEnabled = false

        /** 图例 */
        val legend: Legend = mLineChart.legend
        legend.isEnabled = false

        /** 设置背景网格*/
        mLineChart.setDrawGridBackground(false)
        mLineChart.setDrawBorders(false) // 是否在折线图上添加边框
        /** 是否可以点击 */
        mLineChart.setTouchEnabled(true)
        /** 是否可以拖拽 */
        mLineChart.isDragEnabled = true

        /**图表是否可以被缩放 */
        mLineChart.setScaleEnabled(false)
        /** 是否可以捏合缩放 */
        mLineChart.setPinchZoom(false)
        /** 拖动后图表是否继续减速滑动 */
        mLineChart.isDragDecelerationEnabled = true
        mLineChart.dragDecelerationFrictionCoef = 0.9f // 拖动减速摩擦系数

        // 自定义 X 轴 LABEL 的绘制
        mLineChart.xAxisRenderer = CustomXAxisRenderer(mLineChart.viewPortHandler, mLineChart.xAxis, mLineChart.getTransformer(YAxis.AxisDependency.LEFT))
        mLineChart.invalidate() //更新绘制


        val mXAxis: XAxis = mLineChart.xAxis
        mXAxis.axisLineColor = (Color.parseColor("#e0e7ff")) //设置轴的颜色
        mXAxis.axisLineWidth = 1f // 设置轴线的宽度
        mXAxis.granularity = 1f
        mXAxis.position = XAxis.XAxisPosition.BOTTOM /// 设置X轴的位置(顶部/底部)
        mXAxis.setDrawGridLines(false) ///  是否绘制网格线
        mXAxis.setDrawAxisLine(true)  /// 是否绘制轴线
        // With five or more papers the axis runs from 0.8 to sizeList + 0.8 and only a window of
        // it is visible, with the rest reached by dragging. For example, with 7 papers the axis
        // spans 0.8 to 7.8. In this branch showNum works out to 4 both for 5 papers and for more,
        // so the visible width is capped at 4.4 units, which is about five papers.
        if (sizeList >= 5) {
            mXAxis.granularity = 1f
            mXAxis.axisMinimum = 0.8f
            mXAxis.axisMaximum = sizeList + 0.8f

            val showNum = if (sizeList <= 5) {
                sizeList - 1
            } else {
                4
            }
            mLineChart.setVisibleXRange(0f, showNum.toFloat() + 0.4f)
        } else {
            // With fewer than five papers the whole range fits on screen, with a margin of 0.1
            // either side. For example, 3 papers give an axis from 0.9 to 3.1 with a label count
            // of 2.
            mXAxis.labelCount = sizeList - 1
            mXAxis.granularity = 1f
            mXAxis.axisMinimum = 0.9f
            mXAxis.axisMaximum = (sizeList + 0.1).toFloat()
        }
        mXAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(currentValue: Float): String {
                // toInt truncates the value, so 2.0 maps to arrayPaperName[1], the second paper.
                // Values outside 1..sizeList, such as 0.8, fall to 0 and get an empty label. Names
                // longer than five characters are cut, so "ABCDEFG" becomes "ABCDE...".
                return if (sizeList >= currentValue.toInt() && currentValue.toInt() >= 1) {
                    val labelValue = arrayPaperName[currentValue.toInt() - 1]!!
                    if (labelValue.length > 5) {
                        labelValue.substring(0, 5) + "..."
                    } else {
                        labelValue
                    }
                } else {
                    ""
                }

            }
        }
        mXAxis.textSize = 9f
        mXAxis.yOffset = 8f
        mXAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)


        val leftAxis: YAxis = mLineChart.axisLeft
        leftAxis.gridColor = (Color.parseColor("#8097b1"))   // 网格线颜色
        // 虚线设置（线段长度、间距、偏移)
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.setDrawZeroLine(true)              /// 是否绘制零标线
        leftAxis.zeroLineColor = (Color.parseColor("#e0e7ff"))        // 0标线颜色
        leftAxis.zeroLineWidth = 1f             // 0标线宽度
        leftAxis.axisLineColor = (Color.parseColor("#e0e7ff"))      // 坐标线(y轴)
        leftAxis.axisLineWidth = 1f       // 坐标线(y轴)宽度
        leftAxis.removeAllLimitLines()        // 移除所有限制线
        // The maximum of 110 leaves headroom above a 100 percent rate, so points near the top are
        // not clipped.
        leftAxis.axisMaximum = 110f            /// 如果不设置即为 动态自适应
        leftAxis.axisMinimum = 0f               // 从0开始
        // A granularity of 25 keeps the y labels at least 25 apart across the 0 to 110 range.
        leftAxis.granularity = 25f      // 标签最小间隔
        leftAxis.labelCount = 5        /// Y轴标签数量
        /// 是否绘制坐标线(y轴)
        leftAxis.setDrawAxisLine(true)
        // Truncates rather than rounds, so 87.5 is shown as "87".
        leftAxis.valueFormatter = object : ValueFormatter() {    /// 标签显示为整数
            override fun getFormattedValue(currentValue: Float): String {
                return (currentValue.toInt()).toString()
            }
        }

        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)

        /** 取消右侧Y轴的设置 */
        val axisRight = mLineChart.axisRight
        axisRight.isEnabled = false


        val values = ArrayList<Entry>()
        for (i in 1..sizeList) {
            // BarEntry is a subclass of Entry, so it fits this list. Each rate is scaled by 100,
            // so 0.85 plots as 85. The x value starts at 1, which matches the formatter's index of
            // currentValue - 1.
            values.add(BarEntry(i.toFloat(), 100f * arrayPaperCorrectRate[i - 1]!!))
        }


        // 创建一个数据集, 并给它一个类型
        val set1 = LineDataSet(values, "")
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER  //曲线

        /** 设置折线的颜色 */
        set1.color = (ContextCompat.getColor(requireContext(), R.color.line_blue))
        set1.lineWidth = 1f  //设置折线图的线宽

        // Both branches set a circle radius of 4 below, but circles are drawn only when there is a
        // single point. Otherwise they are also made transparent.
        if (isShowCirclePoint) {
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.line_blue))      // 设置"圈"的颜色
            set1.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.line_blue)   // 设置"圈"的中间空洞的颜色
            set1.setDrawCircles(true)   //是否绘制显示折线点的圆(空心圆)
            set1.setDrawCircleHole(false)
        } else {
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.transparent))      // 设置"圈"的颜色
            set1.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.transparent)   // 设置"圈"的中间空洞的颜色
            set1.setDrawCircles(false)   //是否绘制显示折线点的圆(空心圆)
            set1.setDrawCircleHole(false)
        }


        set1.setDrawValues(false)     //是否显示折线点代表的数值
        set1.valueTextSize = 15f   //折线坐标点的字体大小
        set1.circleRadius = 4f     //设置数据点中间的圆的半径

        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString() + "分"
            }
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // 添加到数据集

        // 创建一个数据集的数据对象
        val data = LineData(*dataSets.toTypedArray())
        // 设置数据
        mLineChart.data = data

        // 折线与底部之间区域用渐变图填充
        val drawable = resources.getDrawable(R.drawable.aibk_fade_blue)
        setChartFillDrawable(mLineChart, drawable)

        // Animates the y values rising over 1000 ms.
        mLineChart.animateY(1000) // 立即执行的动画，y轴

        // 设置标记组件
        setMarkerView(mLineChart, arrayPaperName)
    }

    /**
     * Does nothing when the chart has no data or no data sets. Otherwise it casts data set 0 to
     * LineDataSet, so it must run after mLineChart.data is assigned.
     */
    private fun setChartFillDrawable(lineChart: LineChart, drawable: Drawable) {
        // 为第一个数据集设置填充图
        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            val set = lineChart.data.getDataSetByIndex(0) as LineDataSet
            set.setDrawFilled(true)
            set.fillDrawable = drawable
            lineChart.invalidate()
        }
    }

    private fun setMarkerView(mLineChart: LineChart, arrayPaperName: Array<String?>) {
        //设置标记组件
        val mv = PaperNameMarkView(requireActivity(), arrayPaperName)
        // Binds the marker to this chart before assigning it, so the marker draws against this
        // chart.
        mv.setChartView(mLineChart)
        mLineChart.marker = mv

        mLineChart.invalidate() //更新绘制
    }


}
