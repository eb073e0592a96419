/*
 * Draws a two-line trend chart that compares a class series with an excellent series, either study
 * time or knowledge-point speed, picked by matching rzName against two string resources. initView
 * copies the matching list from ClassStudyTimeSpeedInfor into parallel arrays of day labels and
 * float values. It then either shows the chart container or the empty view. showMultiLineChart
 * builds both datasets at x positions 1..size, scales the left axis from the larger of the two
 * series' maxima, and attaches the datasets in a fixed order. setChartFillDrawable depends on that
 * order, so the data has to be set on the chart before fills are applied.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.LineChartMarkView

import java.util.ArrayList

/**
 * Both constructor values are read in initView, so they must be set when the fragment is built;
 * classStudyTimeSpeedInfor is asserted non-null in either matching branch even though its type
 * allows null.
 */
class LayoutScZsd4Fragment(val rzName: String, val classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor?) : KBaseFragment() {

    /**
     * Holds the inflated view passed to initView; every lookup below dereferences it with !!, so
     * nothing here may run before initView.
     */
    var rootView: View?=null
    /**
     * Y-axis unit captions: index 0 belongs to the study-time branch and index 1 to the speed
     * branch.
     */
    private val arrayUnitY = arrayOf("学习时长(min)","掌握知识点数(单位时间)")

    /**
     * Sets the title in all cases, but only fills the unit label and the chart when rzName equals
     * one of the two resource strings; any other name leaves the chart and the empty view as the
     * layout declares them.
     */
    override fun initView(view: View?) {

        rootView = view
        // The title resource is a format string that takes rzName as its argument.
        rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle1).text = requireActivity().getString(R.string.tv_sc_zsd_title_d,rzName)!!
        if (rzName ==  requireActivity().getString(R.string.tv_sc_zsd_array_1)){
            // Throws a NullPointerException here if this branch is chosen while no info object was
            // given.
            val infor = classStudyTimeSpeedInfor!!

            // The three arrays are parallel and sized to the list, so index i in each refers to
            // the same day.
            val x:Array<String?> = arrayOfNulls<String>(infor.studyTime.size)
            val y:Array<Float?> = arrayOfNulls<Float>(infor.studyTime!!.size)
            val y2:Array<Float?> = arrayOfNulls<Float>(infor.studyTime!!.size)

            // A null float in classTime or excellentTime is stored as is; it only fails later, at
            // the !! in showMultiLineChart.
            for (i in 0 until  infor.studyTime!!.size){
                x[i] = infor.studyTime!![i].dayTime
                y[i] = infor.studyTime!![i].classTime
                y2[i] = infor.studyTime!![i].excellentTime
            }

            rootView!!.findViewById<AppCompatTextView>(R.id.TvUnitY).text = arrayUnitY[0]

            // An empty list produces zero-length arrays and takes the else branch, so
            // showMultiLineChart never receives size 0.
            if (x.isNotEmpty()){
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.VISIBLE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE

                //根据数据展示相应图表
                val isShowCirclePoint = x.size == 1
                // Circles are drawn only when there is a single day, because one point alone
                // cannot form a visible line.
                showMultiLineChart(rootView!!.findViewById(R.id.LineChart),x.size, x,y, y2,isShowCirclePoint)
            }else{
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE

            }

        }
       else if (rzName ==  requireActivity().getString(R.string.tv_sc_zsd_array_2)){
            // Same flow as the study-time branch, but it reads zsdSpeed with classSpeed and
            // excellentSpeed, and uses the second unit caption.
            val infor = classStudyTimeSpeedInfor!!

            val x:Array<String?> = arrayOfNulls<String>(infor.zsdSpeed.size)
            val y:Array<Float?> = arrayOfNulls<Float>(infor.zsdSpeed!!.size)
            val y2:Array<Float?> = arrayOfNulls<Float>(infor.zsdSpeed!!.size)

            for (i in 0 until  infor.zsdSpeed!!.size){
                x[i] = infor.zsdSpeed!![i].dayTime
                y[i] = infor.zsdSpeed!![i].classSpeed
                y2[i] = infor.zsdSpeed!![i].excellentSpeed
            }

            rootView!!.findViewById<AppCompatTextView>(R.id.TvUnitY).text = arrayUnitY[1]

            if (x.isNotEmpty()){
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.VISIBLE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE

                //根据数据展示相应图表
                val isShowCirclePoint = x.size == 1
                showMultiLineChart(rootView!!.findViewById(R.id.LineChart),x.size, x,y, y2,isShowCirclePoint)
            }else{
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE

            }

        }

    }







    /**
     * 折线图
     */
    private fun showMultiLineChart(mLineChart: LineChart, size: Int, arrayDayTime: Array<String?>, arrayClassTime: Array<Float?>, arrayExcellentTime: Array<Float?>, isShowCirclePoint: Boolean) {

        // 设置图表的额外偏移
        mLineChart.setExtraOffsets(10f, 0f, 20f, 10f)

        // 1、设置描述文本--非必须
        val description = mLineChart.description
        description.isEnabled = false

        // 是否绘制背景颜色。
        //如果mLineChart.setGridBackgroundColor(),则该方法必须设置为true
        mLineChart.setDrawGridBackground(false)

        // 触摸、拖动、缩放设置
        mLineChart.setTouchEnabled(true)
        // Dragging stays enabled because with five or more days the visible x range is narrower
        // than the axis, and dragging is how the rest is reached.
        mLineChart.setDragEnabled(true)
        mLineChart.setScaleEnabled(false)
        //设置按比例放缩  ,默认为false
        mLineChart.setPinchZoom(true)

        /**
         * 获取Legend，这是一个设置颜色所代表的含义的东西。
         */
        val legend = mLineChart.legend
        // The legend is off, so the form settings on each dataset below have no visible effect.
        legend.isEnabled = false


        // 2、设置背景颜色
        mLineChart.setBackgroundColor(Color.parseColor("#00ffffff"))


        // 3、获取X坐标轴 ，设置相关属性
        val xAxis = mLineChart.xAxis

        // 在图标上x轴的颜色
        xAxis.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis.axisLineWidth = 1f

        // From five days up, the axis spans 0.8 to size+0.8 but only 4.4 units are visible (size 5
        // gives 4+0.4, and larger sizes use the fixed 4). For example, seven days give an axis of
        // 0.8–7.8 that is scrolled 4.4 at a time. Fewer days fit whole: three days give 0.9–3.1
        // with labelCount 2.
        if (size >= 5) {
            // 强制一个轴标签显示所有值的间隔数。
            xAxis.granularity = 1f
            //设置X轴起点
            xAxis.axisMinimum = 0.8f
            // 设置x轴刻度最大值
            xAxis.axisMaximum = 0.8f + size
            //设置可见的X轴范围
            mLineChart.setVisibleXRange(0f, (if (size <= 5) size - 1 else 4) + 0.4f)
        } else {
            //x轴上显示多少个值
            xAxis.setLabelCount(size - 1)
            // 强制一个轴标签显示所有值的间隔数。
            xAxis.granularity = 1f
            //设置X轴起点
            xAxis.axisMinimum = 0.9f
            // 设置x轴刻度最大值
            xAxis.axisMaximum = (size + 0.1).toFloat()
        }

        // 设置x轴的显示位置
        // 默认是屏幕上显示在上面
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // 不是为true说明图表区域内根据x轴刻度有垂直线
        xAxis.setDrawGridLines(false)

        // 是否显示x轴，默认为true
        xAxis.setDrawAxisLine(true)

        // format the values on the X axis X轴点数
        // 设置刻度值
        xAxis.setValueFormatter(object : ValueFormatter() {
            // Points sit at x = 1..size, so axis value v maps to day label arrayDayTime[v-1].
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()

                // Values outside 1..size, such as the 0.8 or 0.9 axis start, get an empty label
                // instead of an out-of-range index.
                return if (1 <= index && size >= index) {
                    arrayDayTime[index -1]!!
                } else {
                    ""
                }
            }
        })


        // 字号大小
        xAxis.textSize = 10f

        // X轴文字的纵向偏移
        xAxis.yOffset = 8f

        // Colours here use the activity, while the circle colours below use requireContext(); both
        // require the fragment to be attached.
        xAxis.textColor = ContextCompat.getColor(requireActivity(),R.color.textColor)

        // 4、获取左Y轴并对其设置
        //设置自轴显示的最大值和最小值，底部和顶部是最大值和最小值
        //左y轴横线数目是5个，被五个平均分配
        val l_y_max = arrayOf<Float?>(BarHelpUnits.getMax(arrayClassTime), BarHelpUnits.getMax(arrayExcellentTime))
        // The axis is scaled to the larger of the two series' maxima so that neither line is
        // clipped.
        val max_value_l_y = BarHelpUnits.getMax(l_y_max)
        var gruComp = 0f
        var labelCount = 0f
        // Picks the first arrayNumber entry n for which four steps of n exceed the maximum. For
        // example, with a maximum of 37 and entries 5 then 10, 4×5=20 fails and 4×10=40 passes, so
        // labelCount=10.
        for (i in BarHelpUnits.arrayNumber.indices) {
            labelCount = BarHelpUnits.arrayNumber[i].toFloat()
            if (4 * labelCount > max_value_l_y) {
                // The divisor is 2f, so this is float division: n=10 gives a headroom of 5.
                gruComp = BarHelpUnits.arrayNumber[i]/2.toFloat()
                break
            }
        }
        // Axis top is four steps plus half a step: 4×10+5=45 in the example. If no entry
        // qualifies, labelCount keeps the last entry and gruComp stays 0.
        val l_y_max_value = 4 * labelCount + gruComp
        // 设置Y轴文字
        val yAxis = mLineChart.axisLeft
        // 网格线颜色
        yAxis.gridColor = Color.parseColor("#8097b1")
        // 绘制虚线
        yAxis.enableGridDashedLine(6f, 6f, 0f)

        //设置y轴0线参数。
        yAxis.setDrawZeroLine(true)
        yAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        yAxis.zeroLineWidth = 1f

        yAxis.axisLineColor = Color.parseColor("#e0e7ff")
        yAxis.axisLineWidth = 1f

        yAxis.removeAllLimitLines()

        // Granularity equal to the step keeps grid labels on multiples of labelCount, which
        // matches the 4.5-step axis range set just below.
        yAxis.granularity = labelCount
        yAxis.axisMaximum = l_y_max_value
        yAxis.axisMinimum = 0f
        //设置在y轴上显示多少个数字。
        yAxis.setLabelCount(5,false)

        // 是否显示Y轴线
        yAxis.setDrawAxisLine(true)


        // 左Y轴点数
        yAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })

        yAxis.textColor = ContextCompat.getColor(requireActivity(),R.color.textColor)

        // 5、右Y轴设置
        val rightAxis = mLineChart.axisRight
        // Both datasets depend on the left axis, so the right axis is hidden.
        rightAxis.isEnabled = false

        // 6、样式的设置

        // 折线信息集合
        val values = ArrayList<Entry>()
        // x positions start at 1 so that they line up with the formatter's index-1 lookup and with
        // the axis minimum of 0.8 or 0.9.
        for (i in 1..size) {
            // A null value in the class array throws here.
            values.add(BarEntry(i.toFloat(), arrayClassTime[i - 1]!!))
        }

        val set = LineDataSet(values, "")
        // HORIZONTAL_BEZIER smooths the line between points without shifting them horizontally.
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        //实线
        set.color = ContextCompat.getColor(requireActivity(),R.color.line_blue)
        set.lineWidth = 1f// 线宽

        if (isShowCirclePoint) {
            //显示小圆圈
            set.setCircleColor(ContextCompat.getColor(requireContext(),R.color.line_blue))
            set.setCircleHoleColor(ContextCompat.getColor(requireContext(),R.color.line_blue))
            set.setDrawCircles(true)
            set.setDrawCircleHole(false)
        } else {
            //设置为透明色，这样就看不到了。
            set.setCircleColor(ContextCompat.getColor(requireContext(),R.color.transparent))
            set.setCircleHoleColor(ContextCompat.getColor(requireContext(),R.color.transparent))
            set.setDrawCircles(false)
            set.setDrawCircleHole(false)
        }
        set.axisDependency = YAxis.AxisDependency.LEFT
        // Values are not drawn on the points, so the text colour, text size and the formatter with
        // the 分 suffix below only take effect if this is turned on.
        set.setDrawValues(false) // 不显示具体的值
//    戳点并得到值的大小颜色
        set.setValueTextColor(ContextCompat.getColor(requireActivity(),R.color.textColor))
        set.valueTextSize = 15f// 显示的字体大小

        set.circleRadius = 3f
        //这不是圆圈的大小，而是图例里那个标志的大小
        set.formSize = 10f

        //关于它的显示形式，这是以图形，是从形式里来说的，圆形，方形等等
        set.form = Legend.LegendForm.CIRCLE

        // 数值显示格式
        set.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString() + "分"
            }
        })

        // Second series, the excellent values, built exactly like the first but coloured green.
        val values222 = ArrayList<Entry>()
        for (i in 1..size) {
            values222.add(BarEntry(i.toFloat(), arrayExcellentTime[i - 1]!!))
        }

        val set222 = LineDataSet(values222, "")
        set222.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        //实线
        set222.color = ContextCompat.getColor(requireActivity(),R.color.line_green)
        set222.lineWidth = 1f// 线宽
        if (isShowCirclePoint) {
            //显示小圆圈
            set222.setCircleColor(ContextCompat.getColor(requireContext(),R.color.line_green))
            set222.setCircleHoleColor(ContextCompat.getColor(requireContext(),R.color.line_green))
            set222.setDrawCircles(true)
            set222.setDrawCircleHole(false)
        } else {
            //设置为透明色，这样就看不到了。
            set222.setCircleColor(ContextCompat.getColor(requireContext(),R.color.transparent))
            set222.setCircleHoleColor(ContextCompat.getColor(requireContext(),R.color.transparent))
            set222.setDrawCircles(false)
            set222.setDrawCircleHole(false)
        }
        set222.axisDependency = YAxis.AxisDependency.LEFT
        set222.setDrawValues(false) // 不显示具体的值
//    戳点并得到值的大小颜色
        set222.setValueTextColor(ContextCompat.getColor(requireActivity(),R.color.textColor))
        set222.valueTextSize = 15f// 显示的字体大小

        set222.circleRadius = 3f
        //这不是圆圈的大小，而是图例里那个标志的大小
        set222.formSize = 10f

        //关于它的显示形式，这是以图形，是从形式里来说的，圆形，方形等等
        set222.form = Legend.LegendForm.CIRCLE

        // 数值显示格式
        set222.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString() + "分"
            }
        })


        // Order matters: index 0 is the class series and index 1 is the excellent series, and the
        // fill calls below address them by these indices.
        val dataSets:MutableList<ILineDataSet> = arrayListOf();
        dataSets.add(set)
        dataSets.add(set222)

        // Must run before setChartFillDrawable, which does nothing while chart.data is null.
        mLineChart.data = LineData(dataSets)

        val drawable00 = resources.getDrawable(R.drawable.aibk_fade_blue)
        val drawable11 = resources.getDrawable(R.drawable.aibk_fade_green)
        // Blue fade under the class line and green fade under the excellent line, matching each
        // line's colour.
        setChartFillDrawable(mLineChart,drawable00, 0)
        setChartFillDrawable(mLineChart,drawable11, 1)
        // Animation starts after data and fills are in place, so the fills grow together with the
        // lines.
        mLineChart.animateY(1000)

    }


    /**
     * 给线面设置相应的颜色
     * @param chart 图的参数
     * @param drawable 颜色
     * @param position 数据在线段中的位置
     */
    private fun setChartFillDrawable(chart: LineChart, drawable: Drawable, position: Int) {
        // Only checks that some dataset exists, not that position is in range; both callers pass 0
        // or 1 after adding exactly two sets.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            // The cast holds because showMultiLineChart only adds LineDataSet instances.
            val lineDataSet = chart.data.getDataSetByIndex(position) as LineDataSet
            lineDataSet.setDrawFilled(true)
            lineDataSet.fillDrawable = drawable
            // Forces a redraw so that the new fill appears without waiting for another layout
            // pass.
            chart.invalidate()
        }
    }


    /**
     * 设置markView
     */
    private fun setMarkerView(lineChart: LineChart, attendances: Array<Float?>, punctualities: Array<Float?>) {
        // The marker receives the same two value arrays as the lines, so it can show both values
        // for a touched point.
        val markView = LineChartMarkView(requireActivity(), attendances, punctualities)
        markView.setChartView(lineChart) // For bounds control
        lineChart.marker = markView
        lineChart.invalidate()
    }

    /**
     * The layout must contain TvTitle1, TvUnitY, LlDataChart, RlEmptyView and LineChart, since
     * initView looks each one up and uses it directly.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_sczsd_4
    }


}
