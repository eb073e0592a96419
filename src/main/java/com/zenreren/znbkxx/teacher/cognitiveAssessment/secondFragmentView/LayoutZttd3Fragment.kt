/*
 * Shows per-type average score rates for a class exercise as a bar chart, or an empty view when
 * there are no types. initView copies each entry of typeInfoList into two parallel arrays of names
 * and rates, then hands them to showBarChart. showBarChart places one bar per type at x = 1..n and
 * maps those x positions back to type names for the axis labels. It also draws the overall average
 * as a limit line and writes it to BarHelpUnits.avgValue, shared state that other chart code can
 * read. rootView must be set in initView before showBarChart runs, because every view lookup goes
 * through it.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassExerciseTraitInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomTwoBarChart

/**
 * 平均得分率分布
 * **/
class LayoutZttd3Fragment(val classExerciseTraitInfor: ClassExerciseTraitInfor?) : KBaseFragment() {

    /**
     * Set only by initView; showBarChart reads it with !!, so it throws if that method has not run
     * first.
     */
    var rootView: View? = null
    override fun initView(view: View?) {

        this.rootView = view
        // The constructor argument may be null, but this !! makes initView throw on null instead
        // of showing the empty view.
        val dataSetSize = classExerciseTraitInfor!!.typeInfoList.size

        // Both arrays share indexes, so slot i in each describes the same type; every slot from 0
        // to size-1 is filled by the loop below.
        val arrayTypeName = arrayOfNulls<String>(dataSetSize)
        val arrayTypeScoreRate = arrayOfNulls<Float>(dataSetSize)

        for (i in 0 until dataSetSize) {

            arrayTypeName[i] = classExerciseTraitInfor!!.typeInfoList[i].typeName
            arrayTypeScoreRate[i] = classExerciseTraitInfor!!.typeInfoList[i].typeScoreRate
        }


        // With no types, only the empty view is shown and showBarChart is never called, so no
        // chart setup or BarHelpUnits update happens.
        if (dataSetSize == 0){
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart2).visibility = View.GONE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE
        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart2).visibility = View.VISIBLE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE

            val mTwoBarChart = rootView!!.findViewById<CustomTwoBarChart>(R.id.BarChartZttd2)
            showBarChart(mTwoBarChart,dataSetSize,arrayTypeName,arrayTypeScoreRate)
        }
    }


    /**
     * 得分率柱状图
     */
    private fun showBarChart(
        mTwoBarChart: CustomTwoBarChart,
        dataSetSize: Int,
        arrayTypeName: Array<String?>,
        arrayTypeScoreRate: Array<Float?>
    ) {

        //得分率乘以100转为百分比，取整
       val mAvgValue: Float = ZenrerenMethod.roundFloat(classExerciseTraitInfor!!.typeInfoAvgScore * 100f, 0)
        // Stored on a shared field before any chart data is set. Per the inline comment it is the
        // average rate times 100 rounded to a whole number, e.g. 0.75 becomes 75.0.
        BarHelpUnits.avgValue = mAvgValue

        // The caption shows the same value that the limit line marks on the chart.
        rootView!!.findViewById<AppCompatTextView>(R.id.tv_avg).text = "——平均得分率($mAvgValue%)"
        // 设置自定义偏移量
        mTwoBarChart.setExtraOffsets(10f, 0f, 20f, 10f)

        mTwoBarChart.setDrawBarShadow(false)
        mTwoBarChart.setDrawValueAboveBar(true)

        //木有描述
        val mDescription = mTwoBarChart.description
        mDescription.isEnabled = false


        // 图例
        val legend = mTwoBarChart.legend
        //隐藏图例
        legend.isEnabled = false



        //禁用缩放
        mTwoBarChart.setPinchZoom(false)
        mTwoBarChart.setScaleEnabled(false)

        mTwoBarChart.setBackgroundColor(Color.parseColor("#ffffff"))
        mTwoBarChart.setDrawGridBackground(false)

        //x轴
        val xAxis = mTwoBarChart.xAxis
        //画轴线
        xAxis.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis.axisLineWidth = 1f

        // Each bar sits at x = i for array slot i-1, so value 1 maps to arrayTypeName[0].
        // Positions below 1 or above dataSetSize, such as the 0.5 axis edge, get an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {


            //位置处理
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (1 > index || dataSetSize < index) {
                    ""
                } else {
                    var typeName = arrayTypeName[index - 1]

                    // Names longer than five characters wrap after the fifth one, so a
                    // seven-character name becomes 5 + newline + 2. A null name throws here.
                    if (typeName!!.length > 5) {
                        typeName = StringBuilder(typeName).insert(5, "\n").toString()
                    }
                    typeName
                }

            }

        }


        //值刻度在底部
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //不绘制网格线
        xAxis.setDrawGridLines(false)
        //X轴刻度间隔
        xAxis.granularity = 1f


        //x轴文字大小
        xAxis.textSize = 9f

        xAxis.yOffset = 8f

        //X轴文字颜色
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)

        //X轴绘制起点
        xAxis.axisMinimum = 0.5f
        // The axis runs from 0.5 to n+0.5, so each integer bar position has half a unit on either
        // side; three types give 0.5 to 3.5.
        xAxis.axisMaximum = 0.5f + dataSetSize

        // The limit line uses the same percentage scale as the bars and has no label text.
        val mline = LimitLine(mAvgValue, "")
        mline.lineWidth = 1f//虚线线宽
        mline.enableDashedLine(10F, 0F, 0F)
        mline.lineColor = ContextCompat.getColor(requireContext(), R.color.line_green)//线的颜色
        mline.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        mline.textColor = ContextCompat.getColor(requireContext(), R.color.line_green)//线的颜色
        mline.textSize = 12f


        //左Y轴
        val leftAxis = mTwoBarChart.axisLeft
        //绘制网格线,水平线条
        leftAxis.gridColor = Color.parseColor("#8097b1")//线框颜色
        leftAxis.enableGridDashedLine(6f, 6f, 0f)//虚线

        //是否绘制0线
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")//0线颜色
        leftAxis.zeroLineWidth = 1f//0线线宽， 外侧轴线宽
        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
        leftAxis.axisLineWidth = 1f

        //设置Y轴刻度数量
        leftAxis.labelCount = 5
        //刻度位置
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART


        //设置Y轴每次刻度跳跃多少
        leftAxis.granularity = 25f
        //Y轴的最大值
        leftAxis.axisMaximum = 110f
        // The left axis range is fixed at 0 to 110 whatever the data is.
        leftAxis.axisMinimum = 0f

        // It is attached to the left axis, so the average line shares that axis's scale with the
        // bars.
        leftAxis.addLimitLine(mline)

        //右Y轴
        val rightAxis = mTwoBarChart.axisRight
        rightAxis.isEnabled = false

        //自定义数据
        val yVals1 = ArrayList<BarEntry>()
        // Bar i gets rate times 100, e.g. 0.8 gives a height of 80. A null rate throws here.
        for (i in 1..dataSetSize) {
            val percent = arrayTypeScoreRate[i - 1]!! * 100
            yVals1.add(BarEntry(i.toFloat(), percent))
        }


        val set1: BarDataSet
        set1 = BarDataSet(yVals1, "")


        //设置柱状图颜色
        set1.color = ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark)

        set1.setDrawValues(true)
        //柱状图文字大小
        set1.valueTextSize = 10f
        set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.bar_top_color)

        set1.form = Legend.LegendForm.CIRCLE
        set1.formSize = 10f

        //文字精确到小数点一位
        set1.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Labels above the bars are rounded to one decimal place.
                return ZenrerenMethod.roundFloat(value, 1).toString()
            }
        }

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)


        val data = BarData(*dataSets.toTypedArray())

        mTwoBarChart.data = data
        // This is called after the data is assigned, so the limit applies to the chart's current x
        // range; at most five x units are shown at once.
        mTwoBarChart.setVisibleXRange(0f, 5f)
        val barData = mTwoBarChart.barData
        //柱宽度
        barData.barWidth = 0.25f

        //xy轴同时加载动画
        mTwoBarChart.animateXY(1000, 1000)

    }

    /**
     * The layout that supplies every view ID looked up through rootView.
     */
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_zttd_3
    }

}
