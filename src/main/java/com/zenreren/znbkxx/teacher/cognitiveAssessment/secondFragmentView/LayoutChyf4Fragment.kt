/*
 * Draws a bar chart of student counts per section, for either the vocabulary list or the grammar
 * list, chosen by rzId. initView picks the list, copies its section names and counts into two
 * parallel arrays, and shows either the chart container or the empty view. When the list has
 * items, it passes the arrays to showBarChart. showBarChart sets up the chart with five fixed x
 * slots labelled by section name and a y axis whose top comes from a step in
 * BarHelpUnits.arrayNumber, then draws at most five bars.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.CustomBarChar
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer

import java.util.ArrayList

/**
 * rzId must be 0 or 1, because arrayModel[rzId] in initView throws for any other value before the
 * chart is touched.
 */
class LayoutChyf4Fragment(val classVocabularyGrammarInfor: ClassVocabularyGrammarInfor,val rzId: Int) : KBaseFragment(){
    var rootView: View? = null
    /**
     * The entry at index rzId is put into the title string, so index 0 must stay vocabulary and
     * index 1 grammar.
     */
    private val arrayModel = arrayOf("词汇","语法")
    override fun initView(view: View?) {
        rootView = view
        rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle1).text = requireActivity().getString(R.string.tv_chyf_title_f,arrayModel[rzId])
        // Any rzId other than 0 takes the grammar list size, but the when below only fills the
        // arrays for 0 and 1.
        val size = if (rzId==0) {
            classVocabularyGrammarInfor.vocabMapStuList.size
        }else{
            classVocabularyGrammarInfor.grammerMapStuList.size
        }
        // Both arrays are written at the same index, so the name at i always belongs with the
        // count at i.
        val arraySectionName = arrayOfNulls<String>(size)
        val arrayStuCount = arrayOfNulls<Int>(size)
        when(rzId){
            0->{
                classVocabularyGrammarInfor.vocabMapStuList.forEachIndexed { index, vocabMapStu ->
                    arraySectionName[index] = vocabMapStu.sectionName
                    arrayStuCount[index] = vocabMapStu.stuCount
                }
            }
            1->{
                classVocabularyGrammarInfor.grammerMapStuList.forEachIndexed { index, grammerMapStu ->
                    arraySectionName[index] = grammerMapStu.sectionName
                    arrayStuCount[index] = grammerMapStu.stuCount
                }
            }
        }
        // On an empty list the chart is hidden and never set up, so showBarChart only ever sees at
        // least one item.
        val isEmptyData = size == 0
        if (isEmptyData) {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE
        }else{
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.VISIBLE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE
            showBarChart(rootView!!.findViewById(R.id.BarChart1), arraySectionName, arrayStuCount)
        }
    }

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_chyf_4
    }
    private fun showBarChart(mBarChart: CustomBarChar, arraySectionName: Array<String?>, arrayStuCount: Array<Int?>){
        mBarChart.setExtraOffsets(10f,0f, 20f, 10f)
        mBarChart.setDrawBarShadow(false)
        mBarChart.setDrawValueAboveBar(true)
        mBarChart.description.isEnabled = false
        mBarChart.setPinchZoom(false)
        mBarChart.setScaleEnabled(false)
        // 设置背景颜色
        mBarChart.setBackgroundColor(Color.parseColor("#ffffff"))
        mBarChart.isDragDecelerationEnabled = true
        // 设置拖动时候的减速
        mBarChart.dragDecelerationFrictionCoef = 0.9f

        //绘制网格背景
        mBarChart.setDrawGridBackground(false)

        // The custom renderer gets the chart's own viewport, x axis and left transformer, so its
        // labels map values to pixels the same way the default renderer would.
        val viewPortHandler = mBarChart.getViewPortHandler()
        val xAxis = mBarChart.getXAxis()
        val trans = mBarChart.getTransformer(YAxis.AxisDependency.LEFT)

        //自定义x轴文字的绘制，每条间隔
        val customXAxisRenderer = CustomXAxisRenderer(viewPortHandler, xAxis, trans)
        mBarChart.setXAxisRenderer(customXAxisRenderer) //自定义x轴文字的样式
        val lenged = mBarChart.getLegend()
        lenged.isEnabled = false
        val xAxis1 = mBarChart.xAxis
        //自定义横坐标显示内容
        val valueFormatter: ValueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates, so a label value of 1.0 gives index 1 and shows
                // arraySectionName[0].
                val index = value.toInt()
                // Bar x values 1 to 5 map to list indices 0 to 4; every other value, including the
                // 0.5 and 5.5 edges and any position past the list end, gets a blank label.
                if (index > arraySectionName.size) return ""
                return when (index) {
                    1 -> {
                        arraySectionName[0]!!
                    }

                    2 -> {
                        arraySectionName[1]!!
                    }

                    3 -> {
                        arraySectionName[2]!!
                    }

                    4 -> {
                        arraySectionName[3]!!
                    }

                    5 -> {
                        arraySectionName[4]!!
                    }

                    else -> ""
                }
            }
        }
        xAxis1.valueFormatter = valueFormatter
        xAxis1.position = XAxis.XAxisPosition.BOTTOM
        xAxis1.textSize = 10f
        xAxis1.yOffset = 8f
        xAxis1.textColor = ContextCompat.getColor(requireContext(), R.color.textColor)
        xAxis1.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis1.axisLineWidth = 1f
        xAxis1.setDrawGridLines(false)
        xAxis1.granularity = 1f //使label标签的刻度保持为1
        // x轴两端各留出半格
        xAxis1.axisMinimum = 0.5f
        xAxis1.axisMaximum = 5.5f
        mBarChart.setVisibleXRange(0f, 5f)

        val max = BarHelpUnits.getMax(arrayStuCount)
        // 边界数字刻度
        var granularity = 0f

        // 0.5倍的间隔数字数值
        var halfStartNumber = 0f
        // Takes the first step in arrayNumber whose fivefold value is above max. For example, if
        // the steps run 2 then 5 and max is 12, 10 is not above 12 but 25 is, so granularity is 5
        // and halfStartNumber is 2.5. If no step qualifies, granularity keeps the last step and
        // halfStartNumber stays 0.
        for (i in 0 until BarHelpUnits.arrayNumber.size) {
            granularity = (BarHelpUnits.arrayNumber[i].toInt()).toFloat()
            //取第一个5倍后能超过最大值的刻度
            if (5 * granularity > max) {
                //增加刻度的0.5倍
                halfStartNumber = (BarHelpUnits.arrayNumber[i].toInt()).toFloat() / 2
                break
            }
        }
        // 边界最大值
        val axisMaximum = (5 * granularity) + halfStartNumber
        // Y轴
        val leftAxis = mBarChart.getAxisLeft()
        leftAxis.setGridColor(Color.parseColor("#8097b1")) //网格线颜色
        leftAxis.enableGridDashedLine(6f, 6f, 0f) //设置网格虚线
        leftAxis.setDrawZeroLine(true) //绘制0线
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f

        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
        leftAxis.axisLineWidth = 1f
        //显示的个数
        leftAxis.labelCount = 6

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        //边界数字刻度
        leftAxis.granularity = granularity
        leftAxis.axisMaximum = axisMaximum
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawAxisLine(false)
        // Left axis labels are blanked out while the dashed grid lines are still drawn.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }


        val rightAxis = mBarChart.getAxisRight() //不显示右边Y轴
        rightAxis.isEnabled = false


        val entries: MutableList<BarEntry?> = ArrayList<BarEntry?>()
        // Reads at most the first five counts into bars at x 1 to 5; any item past the fifth is
        // not drawn.
        for (i in 0 until minOf(arrayStuCount.size, 5)) {
            // x is i+1 so that each bar lines up with the x formatter's mapping of values 1 to 5
            // onto list indices 0 to 4.
            entries.add(BarEntry((i + 1).toFloat(), arrayStuCount[i]!!.toFloat()))
        }

        // 每一个BarDataSet代表一类柱状图
        val barDataSet = BarDataSet(entries, "")

        //显示值
        barDataSet.setDrawValues(true)
        // Alpha 0 makes the tap highlight invisible, while the bars can still be selected.
        barDataSet.highLightAlpha = 0
        // 设置柱状图顶部值的颜色
        barDataSet.setValueTextSize(10f)
        barDataSet.setValueTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bar_top_color
            )
        )
        barDataSet.setForm(Legend.LegendForm.CIRCLE)
        barDataSet.formSize = 10f
        //只显示整数
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val str = (value.toInt()).toString()
                return str
            }
        }

        // 通过BarDataSet创建BarData
        val data = BarData(barDataSet)
        //添加数据
        mBarChart.setData(data)

        // Bar width is in x units, so each bar takes a quarter of its one-unit slot. It is set
        // after setData because getBarData returns the data just set.
        val mData = mBarChart.getBarData()
        mData.setBarWidth(0.25f)
        // Both axes animate over 1000 ms each, so the bars grow in when the chart is first shown.
        mBarChart.animateXY(1000, 1000)
    }

}
