/*
 * Shows a class's language-skill results as a grouped bar chart, or an empty-state view when there
 * are none. The nullable ClassLanguageInfor passed to the constructor is read in initView and
 * split into four parallel arrays: skill names plus good, general and bad counts. If any entries
 * exist, showLineChart configures the axes, builds three bar series, groups them per skill and
 * then calls setMarkerView. The same arrays feed the axis labels, the bars and the tap marker, so
 * index i refers to the same skill everywhere.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.secondFragmentView

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomThreeBarXChart
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.ThreeBarCharMarkView

class LayoutYynl3Fragment(val classLanguageInfor: ClassLanguageInfor?) : KBaseFragment() {

    /**
     * Holds the inflated layout from initView so that later lookups can use it.
     */
    var rootView: View? = null

    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_yynl_3
    }

    override fun initView(view: View) {
        rootView = view
        // A null classLanguageInfor throws here. The loop below copies each list entry into all
        // four arrays at the same index, keeping them parallel.
        val arraySkillName = arrayOfNulls<String>(classLanguageInfor!!.classLanguageInfoList.size)
        val arrayGoodNum = arrayOfNulls<Int>(classLanguageInfor.classLanguageInfoList.size)
        val arrayGeneralNum = arrayOfNulls<Int>(classLanguageInfor.classLanguageInfoList.size)
        val arrayBadNum = arrayOfNulls<Int>(classLanguageInfor.classLanguageInfoList.size)
        for (i in classLanguageInfor.classLanguageInfoList.indices) {
            arraySkillName[i] = classLanguageInfor.classLanguageInfoList[i].skillName
            arrayGoodNum[i] = classLanguageInfor.classLanguageInfoList[i].goodNum
            arrayGeneralNum[i] = classLanguageInfor.classLanguageInfoList[i].generalNum
            arrayBadNum[i] = classLanguageInfor.classLanguageInfoList[i].badNum
        }
        // Only the skill-name array is checked, but all four arrays share the list's size, so an
        // empty list means no chart at all.
        if (arraySkillName.isEmpty()) {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.VISIBLE
        } else {
            rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.VISIBLE
            rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE
            showLineChart(rootView!!.findViewById(R.id.BarChartYynl), arraySkillName, arrayGoodNum, arrayGeneralNum, arrayBadNum)
        }
    }

    /**
     * Plots only the first four skills, at x positions 1 through 4, as groups of good, general and
     * bad bars. The same arrays are then handed to the marker.
     */
    private fun showLineChart(mBarXChart: CustomThreeBarXChart, arraySkillName: Array<String?>,
                              arrayGoodNum: Array<Int?>, arrayGeneralNum: Array<Int?>, arrayBadNum: Array<Int?>) {
        mBarXChart.setExtraOffsets(10f, 0f, 20f, 10f)

        mBarXChart.setDrawBarShadow(false)
        mBarXChart.setDrawValueAboveBar(true)

        val description = mBarXChart.description // 隐藏描述
        description.isEnabled = false

        mBarXChart.setBackgroundColor(Color.parseColor("#ffffff"))  // 设置背景色

        // 设置比例图标示
        val mLegend = mBarXChart.legend
        mLegend.isEnabled = false
        mBarXChart.setScaleEnabled(false)  //取消缩放
        // scaling can now only be done on x- and y-axis separately
        mBarXChart.setPinchZoom(false)
        mBarXChart.setDrawGridBackground(false)
        val xAxis = mBarXChart.xAxis
        xAxis.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis.setAxisLineWidth(1f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM  // 设置x轴位置
        xAxis.setDrawGridLines(false)
        // With granularity 1 and an axis from 1 to 5, the grid falls on whole numbers, and each
        // number starts one skill group.
        xAxis.granularity = 1f  // 设置x轴点之间的最小间隔
        xAxis.setLabelCount(4, false) // 设置x轴数值个数
        xAxis.setAxisMinimum(1f)
        xAxis.setAxisMaximum(5f)  // 设置x轴最大数值

        xAxis.setDrawLabels(true)  // 设置是否绘制数值
        // 设置标签是否居中
        xAxis.setCenterAxisLabels(true)
        xAxis.yOffset = 8.0f
        xAxis.textSize = 10.0f
        // Maps axis value n from 1 to 4 to skill name n−1. Any other value, such as the closing 5,
        // gets an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when (value.toInt()) {
                    1 -> {
                        arraySkillName[0]!!
                    }
                    2 -> {
                        arraySkillName[1]!!
                    }
                    3 -> {
                        arraySkillName[2]!!
                    }
                    4 -> {
                        arraySkillName[3]!!
                    }
                    else -> {
                        ""
                    }
                }
            }
        }

        // The tallest bar across all three series sets the Y range.
        val max = BarHelpUnits.getMax(arrayOf<Int?>(
            BarHelpUnits.getMax(arrayGoodNum),
            BarHelpUnits.getMax(arrayGeneralNum),
            BarHelpUnits.getMax(arrayBadNum)
        ))

        // 取第一个4倍大于最大值的刻度间距，Y轴最大值为4个刻度再加半个刻度
        var spaceValue = 0f
        var halfSpaceValue = 0f
        // Takes the first step in BarHelpUnits.arrayNumber whose fourfold value exceeds max, then
        // tops the axis at 4.5 steps. For example, if that step were 5 with max 18, the check is
        // 20 > 18 and the top is 22.5. If no step qualifies, spaceValue ends as the last step and
        // halfSpaceValue stays 0, so the top is four times that step.
        for (number in BarHelpUnits.arrayNumber) {
            spaceValue = number.toFloat()
            if (4 * spaceValue > max) {
                halfSpaceValue = number.toFloat() / 2
                break
            }
        }
        val maxValue = 4 * spaceValue + halfSpaceValue  //获取y轴设置的最大值

        val leftAxis = mBarXChart.axisLeft
        leftAxis.gridColor = Color.parseColor("#8097b1")   // 设置图标左侧Y轴数值横向网格线的颜色
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1.0f
        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")  // 设置图标左侧Y轴的颜色
        leftAxis.axisLineWidth = 1.0f   //设置图标左侧Y轴的宽度
        // Five labels from 0 with spacing spaceValue reach 4 × spaceValue. The extra half step
        // above that leaves headroom over the tallest bar.
        leftAxis.labelCount = 5   //设置Y轴数值数量
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)  // 设置Y轴数值在左侧
        //这里定义Y轴每个刻度的间距，修改此处可影响Y轴每个刻度值间隔
        leftAxis.granularity = spaceValue
        leftAxis.axisMaximum = maxValue  //设置Y轴数值最大范围
        leftAxis.axisMinimum = 0.0f     //设置Y轴数值最小范围
        leftAxis.setDrawLabels(true)

        val rightAxis = mBarXChart.axisRight
        //不显示右侧Y轴
        rightAxis.isEnabled = false

        // Good counts form the first series. Each x value matches a position handled by the label
        // formatter.
        val bardata1 = ArrayList<BarEntry>()
        bardata1.add(BarEntry(1f, arrayGoodNum[0]!!.toFloat()))
        bardata1.add(BarEntry(2f, arrayGoodNum[1]!!.toFloat()))
        bardata1.add(BarEntry(3f, arrayGoodNum[2]!!.toFloat()))
        bardata1.add(BarEntry(4f, arrayGoodNum[3]!!.toFloat()))

        // 三项数值都为0时显示空数据图标
        val bardata2 = ArrayList<BarEntry>()
        // The general bar doubles as the carrier for the empty-data icon. The icon is attached
        // only when all three counts for that skill are zero, which marks a skill with no bars
        // visible.
        bardata2.add(
            BarEntry(
                1f,
                arrayGeneralNum[0]!!.toFloat(),
                if (arrayGeneralNum[0] == 0 && arrayGoodNum[0] == 0 && arrayBadNum[0] == 0)
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.mipmap.aibk_icon_empty_data,
                        null
                    )
                else
                    null
            )
        )
        bardata2.add(
            BarEntry(
                2f,
                arrayGeneralNum[1]!!.toFloat(),
                if (arrayGeneralNum[1] == 0 && arrayGoodNum[1] == 0 && arrayBadNum[1] == 0)
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.mipmap.aibk_icon_empty_data,
                        null
                    )
                else
                    null
            )
        )
        bardata2.add(
            BarEntry(
                3f,
                arrayGeneralNum[2]!!.toFloat(),
                if (arrayGeneralNum[2] == 0 && arrayGoodNum[2] == 0 && arrayBadNum[2] == 0)
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.mipmap.aibk_icon_empty_data,
                        null
                    )
                else
                    null
            )
        )
        bardata2.add(
            BarEntry(
                4f,
                arrayGeneralNum[3]!!.toFloat(),
                if (arrayGeneralNum[3] == 0 && arrayGoodNum[3] == 0 && arrayBadNum[3] == 0)
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.mipmap.aibk_icon_empty_data,
                        null
                    )
                else
                    null
            )
        )

        val bardata3 = ArrayList<BarEntry>()
        bardata3.add(BarEntry(1f, arrayBadNum[0]!!.toFloat()))
        bardata3.add(BarEntry(2f, arrayBadNum[1]!!.toFloat()))
        bardata3.add(BarEntry(3f, arrayBadNum[2]!!.toFloat()))
        bardata3.add(BarEntry(4f, arrayBadNum[3]!!.toFloat()))


        // The labels are empty because the legend is disabled.
        val set1 = BarDataSet(bardata1, "")
        val set2 = BarDataSet(bardata2, "")
        val set3 = BarDataSet(bardata3, "")

        // A highlight alpha of zero keeps tapped bars from being tinted. The marker view still
        // receives the selection.
        set1.setHighLightAlpha(0)
        set2.setHighLightAlpha(0)
        set3.setHighLightAlpha(0)


        val sets: ArrayList<IBarDataSet> = ArrayList()
        sets.add(set1)
        sets.add(set2)
        sets.add(set3)

        val data = BarData(sets)
        data.setValueTextSize(10f)
        // Value text is turned off, so the text size set above has no visible effect. Counts
        // appear through the marker instead.
        data.setDrawValues(false)
        mBarXChart.data = data

        // specify the width each bar should have
        mBarXChart.barData.barWidth = 0.16f
        // 分组显示：起始x值、组间距、组内柱间距
        mBarXChart.groupBars(1f, 0.46f, 0.02f)

        mBarXChart.invalidate()
        // Animates both axes over 1000 ms each after the data and grouping are in place.
        mBarXChart.animateXY(1000, 1000)

        setMarkerView(mBarXChart, arraySkillName, arrayGoodNum, arrayGeneralNum, arrayBadNum)
    }

    /**
     * Attaches a marker that looks up the tapped group's name and three counts from the same
     * arrays used for the bars.
     */
    private fun setMarkerView(mBarXChart: CustomThreeBarXChart, arraySkillName: Array<String?>,
                              arrayGoodNum: Array<Int?>, arrayGeneralNum: Array<Int?>, arrayBadNum: Array<Int?>) {
        // 触点 显示某一个组的具体数值 MarkerView
        val mv = ThreeBarCharMarkView(requireActivity(), arraySkillName, arrayGoodNum, arrayGeneralNum,
            arrayBadNum)
        // Gives the marker the chart so it can keep itself inside the chart's bounds.
        mv.chartView = mBarXChart  // For bounds control
        mBarXChart.marker = mv
        // Redraws so the newly set marker takes effect.
        mBarXChart.invalidate()
    }

}
