/*
 * Wraps the MPAndroidChart bar chart so callers only pass labels, scores and colours. init fixes
 * the look once, and the setters setxAxisData, setaxisLeft, addLimitLine, setData and setMarkValue
 * each tune one part and then redraw. The x axis and the data follow one rule: the i-th value
 * (counting from 0) is plotted at x = i + 1, and its label is xAxisData[i], so labels and scores
 * must come in the same order. Bars are drawn by SingleBarChartRender, which init sets as
 * mRenderer in place of the library's default renderer.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.cognitivediagnosis.SingleBarChartRender

//自定义条形且在MPAndroidChart库基础上封装一个BarCharts 属性基本都有默认值
class CustomBarChar : BarChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * super.init() runs first so the library's own setup, including its default renderer, is
     * complete before that renderer is replaced and the fixed styling is applied.
     */
    override fun init() {
        super.init()
        mRenderer = SingleBarChartRender(this, mAnimator, mViewPortHandler)
        setExtraOffsets(20f, 20f, 20f, 20f)
        setDrawBarShadow(false) //设置是否在Bar后绘制一个条形决定阴影
        setDrawValueAboveBar(true) //在数值靠下还是靠上
        description.isEnabled = false //取消描述
        legend.isEnabled = false //标签栏
        setPinchZoom(false) //如果为false，则x轴和y轴可以单独缩放。如果为true，则轴一起缩放。
        setScaleEnabled(false) //启用/禁用两个轴上的缩放
        this.setBackgroundColor(Color.parseColor("#ffffff"))//设置背景颜色
        setDrawGridBackground(false)//是否绘制网格背景
    }

    /**
     *  设置X轴上的数据
     */
    fun setxAxisData(xAxisData: List<String>) {
        xAxis.run {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val xValue = value.toInt()
                    // With labels [a, b, c], value 2 gives "b", while 0 or 4 gives an empty string
                    // instead of an out-of-range index.
                    return if (xValue <= xAxisData.size && xValue >= 1) xAxisData[xValue - 1] else ""
                }
            }
            granularity = 1f
            //设置X轴的位置
            position = XAxis.XAxisPosition.BOTTOM
            //是否绘制网格线
            setDrawGridLines(false)
            //设置是否绘制X轴
            setDrawAxisLine(true)
            //设置坐标轴点字号
            textSize = 10f
            //设置文字与坐标轴的距离
            yOffset = 10f
            //坐标轴文字颜色
            textColor = ContextCompat.getColor(context, R.color.textColor)
            //x轴数据点总数
            axisMinimum = 1 - 0.5f
            // Adds half a slot of padding beside the first and last bar, so with 3 labels the axis
            // runs from 0.5 to 3.5.
            axisMaximum= xAxisData.size + 0.5f
            //默认显示5个数据点
            setVisibleXRange(0f, 5f)
            invalidate()
        }
    }

    /**
     * 轴坐标设置
     * @param axisMaximum  Y轴上数据显示最大值
     * @param axisMinimum  Y轴上数据显示最小值
     * @param granularity  数值间隔
     * @param labelCount   显示的标签数量，注意，这个数是近似的
     */
    fun setaxisLeft(axisMaximum: Float = 110f, axisMinimum: Float = 0f, granularity: Float = 25f, labelCount: Int = 5) {
        // Every argument has a default, so setaxisLeft() alone gives a range of 0 to 110 with
        // labels about 25 apart. The let calls only assign each argument to the axis property of
        // the same name.
        axisLeft.run {
            axisMaximum.let { this.axisMaximum = it }//Y轴上显示的最大值
            axisMinimum.let { this.axisMinimum = it }//Y轴上显示的最小值
            granularity.let { this.granularity = it }//数值间隔
            labelCount.let { this.labelCount = it }//显示的标签数量
            enableGridDashedLine(6f, 6f, 0f)//该网格的线现在是虚线  6f线长 6f空间 0f开始
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Labels are truncated toward zero, so 37.8 shows as 37.
                    return value.toInt().toString()
                }
            }
            textColor = ContextCompat.getColor(context, R.color.textColor)
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // axisRight is the chart's right axis, not a property of axisLeft, so only the left
            // axis keeps its labels.
            axisRight.isEnabled = false
            invalidate()
        }
    }

    /**
     * axisLeft Y轴 设置LimitLine
     * @param limit   线的值
     * @param label     标签
     * @param lineColor    线的颜色
     * @param labelColor   标签的颜色
     */
    fun addLimitLine(limit:Float, label:String, @ColorRes lineColor:Int= android.R.color.holo_green_light, @ColorRes labelColor:Int= android.R.color.holo_green_light){
        // Each call adds another line to the left axis, and nothing in this class removes them, so
        // two calls with the same limit draw two lines.
        val limitline = LimitLine(limit, label).apply {
            lineWidth = 1f  //线宽
            enableDashedLine(10f, 0f, 0f)//虚线
            // lineColor and labelColor are colour resource ids that are resolved here, so passing
            // an already resolved colour int makes the lookup fail.
            this.lineColor = ContextCompat.getColor(context, lineColor)//设置线的颜色
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP//标签位置
            textColor=ContextCompat.getColor(context, labelColor)//标签颜色
            textSize = 12f // 标签大小
        }
        axisLeft.addLimitLine(limitline)
        invalidate()
    }

    /**
     * 设置柱状图数据
     * @param lineData    柱接收的数据
     * @param barColor 柱的颜色
     * @param barTextColor 柱顶部绘制的颜色
     * @param barWidth 柱的宽度  默认为0.25f
     * @param isDrawableValue 柱顶部是否绘制数据 默认为true
     */
    fun setData(lineData: List<Float>, @ColorRes barColor:Int = android.R.color.holo_orange_dark,@ColorRes barTextColor:Int= R.color.textColor, barWidth:Float=0.25f, isDrawableValue:Boolean= true) {
        val barEntry = ArrayList<BarEntry>().apply {
            // Using x = index + 1 matches the label lookup in setxAxisData, so the first score
            // sits under the first label.
            lineData.forEachIndexed { index, fl -> //为了让条形居中，X从1开始
                add(BarEntry((index + 1).toFloat(), fl))
            }
        }
        val set1 = BarDataSet(barEntry, "").apply {
            color = ContextCompat.getColor(context, barColor)  //设置柱的颜色
            setDrawValues(isDrawableValue) //顶部是否绘制值
            valueTextSize = 10f  //设置柱顶部显示的文字的字号大小
            valueTextColor = ContextCompat.getColor(context, barTextColor) //设置柱顶部显示的文字的颜色
            form = Legend.LegendForm.CIRCLE //图例显示的形状
            formSize = 10f
            valueFormatter = object : ValueFormatter() { //显示的值后面加字符串
                override fun getFormattedValue(value: Float): String {
                    // Value labels drop the fraction, so 87.6 is shown as 87分.
                    return value.toInt().toString() + "分"
                }
            }
        }
        // Replaces any earlier data set instead of adding to it.
        this.data = BarData(set1)
        // This must follow the data assignment, because it sets the width on that data. The width
        // is in x-axis units, and each bar's slot is 1 wide, so the default 0.25 fills a quarter
        // of the slot.
        data.barWidth = barWidth//条形的宽度
        animateXY(1000, 1000)  //X轴和Y轴动画
        invalidate()
    }

    /**
     * 设置MarkerView 每个柱的数据就是在 这个控件上显示
     * @param markValue
     */
    fun setMarkValue(markValue: MarkerView) {
        // The marker is linked to this chart before it is installed, so it can use the chart's
        // size when it positions itself.
        markValue.chartView = this
        this.marker = markValue    //数据显示布局
        invalidate()//刷新
    }
}
