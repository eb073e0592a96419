/*
 * Shows a class's grammar topic score rates as a bar chart, or an empty view when there are no
 * topics. initView copies each topic's name and rate into two parallel arrays, scaling the rate by
 * 100 before rounding, and passes them to showBarChart only when the list is non-empty. Bar i sits
 * at x = i (1-based), and the x-axis formatter turns that position back into the topic name at
 * index i - 1. The y-axis is fixed at 0 to 100 with blank labels. The visible x range is limited
 * to five units, so charts with more topics are dragged sideways.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.CustomBarChar
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer

class LayoutChyf5Fragment(val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor) : KBaseFragment() {
    /**
     * Set at the start of initView, and all view lookups below go through it, so it must be
     * assigned before any findViewById call.
     */
    var rootView : View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_chyf_5
    }

    override fun initView(root: View?) {
        rootView = root

        // Both arrays take this size, so index i in each always refers to the same topic.
        var itemSize = classVocabularyGrammarInfor.grammarTopicRateList.size
        val arrayTopicName: Array<String?> = arrayOfNulls(itemSize)
        val arrayTopicScoreRate = arrayOfNulls<Float>(itemSize)

        for (index in 0 until itemSize) {
            val u_TopicName = classVocabularyGrammarInfor.grammarTopicRateList[index].u_TopicName
            val u_TopicScoreRate = classVocabularyGrammarInfor.grammarTopicRateList[index].u_TopicScoreRate
            arrayTopicName[index] = u_TopicName
            // The rate is multiplied by 100 before rounding, so a stored 0.85 becomes 85 on the
            // 0–100 axis.
            arrayTopicScoreRate[index] = ZenrerenMethod.roundFloat(u_TopicScoreRate.toFloat() * 100,1)
        }

        // With zero topics showBarChart is never called, so the chart never gets an empty axis
        // range of 0.5 to 0.5.
        if(itemSize > 0){
            val LlDataChart = rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart)
            LlDataChart.visibility = View.VISIBLE
            val rlEmptyView = rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView)
            rlEmptyView.visibility = View.GONE
            val mBarChart2Rv = rootView!!.findViewById<CustomBarChar>(R.id.BarChart2)
            showBarChart(mBarChart2Rv,itemSize,arrayTopicName,arrayTopicScoreRate)
        }else{
            val LlDataChart = rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart)
            LlDataChart.visibility = View.GONE
            val rlEmptyView = rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView)
            rlEmptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Expects both arrays to hold barChartSize non-null entries, because the `!!` in the x
     * formatter and in the entry loop throws on a null.
     */
    private fun showBarChart(
        mBarChart: CustomBarChar,
        barChartSize: Int,
        arrayTopic: Array<String?>,
        arrayScoreRate: Array<Float?>
    ) {
        // 自定义偏移量 左、上、右、下
        mBarChart.setExtraOffsets(10f, 0f, 20f, 10f)

        //是否可以显示阴影，false时每个条目显示的阴影就不会显示
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(true)

        val desBar = mBarChart.description
        desBar.isEnabled = false

        mBarChart.setPinchZoom(false) // 禁用双指缩放
        mBarChart.setScaleEnabled(false) // 禁用手势缩放
        mBarChart.setBackgroundColor(Color.parseColor("#ffffff"))
        mBarChart.setDragDecelerationEnabled(true)
        mBarChart.dragDecelerationFrictionCoef = 0.9f
        mBarChart.setDrawGridBackground(false)
        val viewPortHandler = mBarChart.viewPortHandler
        val xAxis = mBarChart.xAxis
        val leftYAxis = mBarChart.getTransformer(YAxis.AxisDependency.LEFT)
        // The custom renderer is built from the chart's own viewport, x-axis and left-axis
        // transformer, so it draws with the same scale as the bars.
        mBarChart.setXAxisRenderer(CustomXAxisRenderer(viewPortHandler, xAxis, leftYAxis))

        //获取图例
        val lege = mBarChart.legend
        lege.isEnabled = false //是否启用图例

        /**
         *XY轴的设置
         */
        val xl = mBarChart.xAxis
        xl.axisLineColor=Color.parseColor("#e0e7ff")
        xl.setAxisLineWidth(1f)
        xl.position = XAxis.XAxisPosition.BOTTOM
        // Maps an x value back to a topic: 3 becomes arrayTopic[2], and any value outside
        // 1..barChartSize gets an empty label.
        xl.valueFormatter =object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val valueInt: Int = value.toInt()
                var valueS=""
                if (valueInt in 1..barChartSize) {
                    valueS = arrayTopic[valueInt-1]!!
                    var stringBuilder: StringBuilder?
                    if(valueS.length>5){
                        stringBuilder = StringBuilder(valueS)
                        stringBuilder.insert(5, "\n")
                        valueS = stringBuilder.toString()
                    }
                    if(valueS.length>12){
                        stringBuilder = StringBuilder(valueS)
                        stringBuilder.insert(12, "\n")
                        valueS = stringBuilder.toString()
                    }
                }
                return valueS
            }
        }
        xl.textSize= 9f
        xl.yOffset=8f
        xl.textColor=ContextCompat.getColor(requireContext(), R.color.textColor)
        xl.setDrawGridLines(false) // 不绘制网格线
        //不让它平分，让它强制打印剩余的值
        xl.granularity = 1f
        // The half-unit margins centre each integer-positioned bar in its slot. With 3 topics the
        // axis runs from 0.5 to 3.5.
        xl.axisMinimum=0.5f
        xl.axisMaximum=barChartSize+0.5f
        // Called again after the data is assigned further down.
        mBarChart.setVisibleXRange(0f,5f)

        //左侧Y轴设置
        val leftAxis = mBarChart.axisLeft
        leftAxis.setGridColor(Color.parseColor("#8097b1"))
        leftAxis.enableGridDashedLine(6f,6f,0f)
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor=Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth=1f
        leftAxis.axisLineColor=Color.parseColor("#e0e7ff")
        leftAxis.setAxisLineWidth(1f)
        leftAxis.labelCount = 6
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        //不让它平分，让它强制打印剩余的值
        leftAxis.granularity = 1f
        // A fixed 0–100 range matches the percentage values, so bar heights are comparable across
        // classes.
        leftAxis.axisMaximum=100f
        leftAxis.axisMinimum=0f
        leftAxis.setDrawAxisLine(false)

        // Blanks every left-axis label. The dashed grid lines stay, and each bar shows its own
        // value on top instead.
        leftAxis.valueFormatter =object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val valueS=""
                return valueS
            }
        }

        //右侧y轴的设置
        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false
        //柱状图数据源
        val entries: MutableList<BarEntry?> = ArrayList()
        // Entries start at x = 1 so that the x formatter's valueInt - 1 lookup lands on the
        // matching topic.
        for (i in 1..barChartSize) {
            entries.add(BarEntry(i.toFloat(), arrayScoreRate[i - 1]!!))
        }

        val set = BarDataSet(entries, "")
        set.setDrawValues(true)
        // do not highlight bars when clicked
        set.setHighLightAlpha(0)
        set.setValueTextSize(10f)
        set.setValueTextColor(ContextCompat.getColor(requireContext(), R.color.bar_top_color))
        set.setForm(Legend.LegendForm.CIRCLE)
        set.setFormSize(10f)
        // Rounds the value shown above each bar to one decimal place.
        set.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ZenrerenMethod.roundFloat(value,1).toString()
            }
        })

        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(set)

        val data = BarData(dataSets)
        mBarChart.data = data

        val barData = mBarChart.barData
        // Width is in x units, so each bar fills a quarter of its one-unit slot.
        barData.barWidth = 0.25f
        mBarChart.setVisibleXRange(0f,5f)

        // Both axes animate over 1000 ms each when the chart first draws.
        mBarChart.animateXY(1000, 1000)
    }
}
