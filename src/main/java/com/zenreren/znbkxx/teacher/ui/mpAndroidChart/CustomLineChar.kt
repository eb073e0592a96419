/*
 * Wraps the MPAndroidChart line chart for a single score series. init sets a fixed look with
 * dragging on and zooming off, and each public setter adjusts the x labels, the left axis, the
 * data or the marker and then redraws. Points follow the same rule as the bar chart wrapper: the
 * i-th value is plotted at x = i + 1 under the label xAxisData[i]. setData also fills the area
 * under the line with a gradient drawable, and this works only because the fill is applied after
 * the new data is in place.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenreren.znbkxx.teacher.R

//自定义折线并且在MPAndroidChart库基础上封装一个LineCharts 属性基本都有默认值
class CustomLineChar : LineChart {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Touch and dragging stay on while both scaling flags are off, so the user can only pan across
     * the points. The 0.9 friction lets a fling keep moving and slow down before it stops.
     */
    override fun init() {
        super.init()
        setExtraOffsets(20f, 20f, 20f, 20f)
        //背景颜色
        this.setBackgroundColor(Color.parseColor("#ffffff"));
        this.description.isEnabled = false  //描述
        this.legend.isEnabled = false  //标签
        setDrawGridBackground(false) //不画网格背景
        setDrawBorders(false) //设置是否有边界
        //今后与用户的触摸交互可以被启用或禁止
        setTouchEnabled(true)
        //设置是否可以拖拽移动
        setDragEnabled(true)
        //能否缩放
        setScaleEnabled(false) //启用/禁用两个轴上的缩放。
        setPinchZoom(false)    //如果为false，则x轴和y轴可以单独缩放。如果为true，则轴一起缩放。
        setDragDecelerationEnabled(true) //启用滑动后 继续移动减速
        setDragDecelerationFrictionCoef(0.9f) //与上个属性配套使用  摩擦系数
        invalidate()
    }

    /**
     * 设置折线的渐变填充色
     *
     * @param drawable
     */
    private fun setChartFillDrawable(lineChart: LineChart, drawable: Drawable) {
        // Does nothing while no data has been set or when the data has no data sets. Only the
        // first data set gets the fill, and the cast assumes that set is a LineDataSet.
        if (lineChart.data != null && lineChart.data.getDataSetCount() > 0) {
            val lineDataSet = lineChart.data!!.getDataSetByIndex(0) as LineDataSet
            //设置折线图填充
            lineDataSet.setDrawFilled(true)
            lineDataSet.fillDrawable = drawable
            lineChart.invalidate()
        }
    }

    /**
     *  设置X轴上的数据
     */
    fun setxAxisData(xAxisData: List<String>){
        xAxis.run {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val xValue = value.toInt()
                    // Uses the same mapping as the bar chart: with 4 labels, value 4 gives the
                    // fourth label and value 5 gives an empty string.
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
            //设置坐标轴点字号  txtSize
            textSize = 10f
            //设置文字与坐标轴的距离
            yOffset = 8f
            //坐标轴文字颜色
            textColor = ContextCompat.getColor(context, R.color.textColor)
            //x轴数据点总数
            axisMinimum = 1 - 0.5f
            // With 7 labels the axis runs from 0.5 to 7.5, which leaves half a step beside the
            // first and last point.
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
        axisLeft.run {
            axisMaximum.let { this.axisMaximum = it }//Y轴上显示的最大值
            axisMinimum.let { this.axisMinimum = it }//Y轴上显示的最小值
            granularity.let { this.granularity = it }//数值间隔
            labelCount.let { this.labelCount = it }//显示的标签数量
            // Clears every limit line on the left axis each time this method is called.
            removeAllLimitLines()
            setDrawAxisLine(true)//显示轴
            enableGridDashedLine(6f, 6f, 0f)//该网格的线现在是虚线  6f线长 6f空间 0f开始
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            }
            textColor = ContextCompat.getColor(context, R.color.textColor)
            // Turns off the chart's right axis, leaving labels only on the left.
            axisRight.isEnabled = false
            invalidate()
        }
    }

    /**
     * 设置数据
     */
    fun setData(lineData: List<Float>) {
        val line = ArrayList<Entry>().apply {
            lineData.forEachIndexed { index, fl ->
                add(Entry((index + 1).toFloat(), fl))
            }
        }
        val set = LineDataSet(line, "").apply {
            // Draws a smoothed curve through the points instead of straight segments.
            mode = LineDataSet.Mode.CUBIC_BEZIER
            ContextCompat.getColor(context, android.R.color.holo_blue_light).let{color = it }
            lineWidth = 1.5f  //折线的粗细
            ContextCompat.getColor(context, android.R.color.holo_blue_light).let{ setCircleColor(it) } //圆的颜色
            ContextCompat.getColor(context, android.R.color.white).let{circleHoleColor = it} // 圆圈中间的颜色
            // While values are hidden, valueTextSize and the formatter below have no visible
            // effect unless drawing values is turned on later.
            setDrawValues(false)     //是否显示折线上每个点的值
            valueTextSize = 15f     //显示折线上每个点的值的字体大小
            circleRadius = 4f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()+"分"
                }
            }
        }
        // Replaces any earlier series. This must come before setChartFillDrawable, which reads
        // this data and skips the fill when the data is null.
        data = LineData(set)
        val drawable = resources.getDrawable(R.drawable.aibk_fade_blue)
        setChartFillDrawable(this, drawable)

        // Only the Y axis animates, so the points rise from the bottom over 1000 ms.
        animateY(1000) //Y轴从下到上生长动画
        invalidate()
    }

    /**
     * 设置MarkerView 每个点的数据就是在 这个控件上显示
     * @param markValue
     */
    fun setMarkValue(markValue: MarkerView) {
        // The marker is linked to this chart first, so it can use the chart's size when it
        // positions itself, and then it is installed as the chart's marker.
        markValue.chartView = this
        this.marker = markValue    //数据显示布局
        invalidate()//刷新
    }
}
