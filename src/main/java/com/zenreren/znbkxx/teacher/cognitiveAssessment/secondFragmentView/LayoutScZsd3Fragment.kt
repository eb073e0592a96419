/*
 * Shows a bar chart of how many students fall into each section, taking its data from a study-time
 * section list or a knowledge-point section list. Which list is used depends on whether rzName
 * equals the first or the second string resource. initView sets the title, copies section names
 * and counts into two parallel arrays, and shows either the chart container or the empty view. For
 * a non-empty list it passes the arrays to showBarChart, which styles the chart, places bar i at x
 * = i using index i-1 of both arrays, and sizes the left axis from the largest count.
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.BarHelpUnits
import com.zenreren.znbkxx.teacher.ui.mpAndroidChart.CustomBarChar
import com.zenreren.znbkxx.teacher.cognitiveAssessment.aboutChartView.CustomXAxisRenderer

/**
 * classStudyTimeSpeedInfor is asserted non-null whenever rzName matches either string; if rzName
 * matches neither, only the title is set and both containers keep their layout visibility.
 */
class LayoutScZsd3Fragment(
    val rzName: String,
    val classStudyTimeSpeedInfor: ClassStudyTimeSpeedInfor?
) : KBaseFragment() {

    /**
     * Holds the view passed to initView, and every later lookup goes through it, so it must be
     * assigned before the findViewById calls below.
     */
    var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_sczsd_3
    }

    override fun initView(view: View?) {

        rootView = view
        // The title is formatted from a string resource with rzName inserted as its argument.
        rootView!!.findViewById<AppCompatTextView>(R.id.TvTitle1).text = requireActivity().getString(R.string.tv_sc_zsd_title_c, rzName)
        /*根据学习时长区间进行展示*/
        if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_1)) {

            // Names and counts are built with the same length and index, so position i in both
            // arrays describes the same section; showBarChart depends on that pairing.
            val arraySectionName =
                Array<String?>(classStudyTimeSpeedInfor!!.stuStudyTimeSectionList.size) { i ->
                    classStudyTimeSpeedInfor.stuStudyTimeSectionList[i].sectionName
                }

            val arrayStuCount =
                Array<Int?>(classStudyTimeSpeedInfor.stuStudyTimeSectionList.size) { i ->
                    classStudyTimeSpeedInfor.stuStudyTimeSectionList[i].sectionCount
                }

            // With an empty list the empty view is shown instead, so showBarChart is never called
            // with size zero.
            if (arraySectionName.isNotEmpty()) {
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility =
                    View.VISIBLE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE
                //准备好数据进行展示
                showBarChart(
                    rootView!!.findViewById(R.id.BarChart), arraySectionName.size, arraySectionName, arrayStuCount
                )
            } else {
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility =
                    View.VISIBLE
            }
        }


        /*根据知识点进行展示*/
        else if (rzName == requireActivity().getString(R.string.tv_sc_zsd_array_2)) {
            // Same flow as the study-time branch, but reading stuZsdSectionList.
            val arraySectionName = Array<String?>(classStudyTimeSpeedInfor!!.stuZsdSectionList.size) { i ->
                classStudyTimeSpeedInfor.stuZsdSectionList[i].sectionName
            }

            val arrayStuCount =
                Array<Int?>(classStudyTimeSpeedInfor.stuZsdSectionList.size) { i ->
                    classStudyTimeSpeedInfor.stuZsdSectionList[i].sectionCount
                }

            if (arraySectionName.isNotEmpty()) {
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility =
                    View.VISIBLE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility = View.GONE
                //准备好数据进行展示
                showBarChart(
                    rootView!!.findViewById(R.id.BarChart), arraySectionName.size, arraySectionName, arrayStuCount
                )
            } else {
                rootView!!.findViewById<LinearLayoutCompat>(R.id.LlDataChart).visibility = View.GONE
                rootView!!.findViewById<RelativeLayout>(R.id.RlEmptyView).visibility =
                    View.VISIBLE
            }
        }

    }

    /**
     * Description: 柱状图显示各区间的学生数量
     */
    private fun showBarChart(
        mBarChart: CustomBarChar,
        size: Int,
        arraySectionName: Array<String?>,
        arrayStuCount: Array<Int?>
    ) {

        //图表四周的额外偏移
        mBarChart.setExtraOffsets(10f, 0f, 20f, 10f)
        mBarChart.setDrawBarShadow(false)// 阴影 绘制条形阴影背景
        //是否在柱子上方显示柱子的值
        mBarChart.setDrawValueAboveBar(true)
        //将描述隐藏
        val description = mBarChart.description
        description.isEnabled = false
        //隐藏图例
        val legend = mBarChart.legend
        legend.isEnabled = false

        //禁止双指缩放
        mBarChart.setPinchZoom(false)
        //禁止所有缩放
        mBarChart.isScaleEnabled = false

        //内部背景色
        mBarChart.setBackgroundColor(Color.parseColor("#ffffff"))

        mBarChart.isDragDecelerationEnabled = true
        //当这个值不为1时，用手指拖几下图表就会变慢,最后会 慢慢停止
        mBarChart.dragDecelerationFrictionCoef = 0.9f

        mBarChart.setDrawGridBackground(false)
        val mTrans = mBarChart.getTransformer(YAxis.AxisDependency.LEFT)
        // The custom renderer draws labels for the same xAxis object styled below, using the
        // left-axis transformer to map values to pixels.
        mBarChart.setXAxisRenderer(CustomXAxisRenderer(mBarChart.viewPortHandler, mBarChart.xAxis, mTrans))

        //x坐标轴
        val xAxis = mBarChart.xAxis
        xAxis.axisLineColor = Color.parseColor("#e0e7ff")
        xAxis.axisLineWidth = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // 简易写法设置自定义的值设置
        xAxis.valueFormatter = object : ValueFormatter() {
            // Bars sit at x = 1..size, so value 1 maps to arraySectionName[0]. Values outside that
            // range get an empty label, for example the 0 produced by truncating 0.5. A null name
            // at a valid index throws through the !!.
            override fun getFormattedValue(value: Float): String {
                val nowPosition = value.toInt()
                return if (nowPosition in 1..size) {
                    arraySectionName[nowPosition - 1]!!
                } else {
                    ""
                }
            }
        }

        xAxis.textSize = 10f
        //文字的竖向偏移
        xAxis.yOffset = 8f
        xAxis.textColor =
            ContextCompat.getColor(
                requireContext(),
                R.color.textColor
            )
        //不绘制X轴网格线
        xAxis.setDrawGridLines(false)
        //X轴间隔
        xAxis.granularity = 1f
        //x开始值
        xAxis.axisMinimum = 0.5f
        //x结束值
        xAxis.axisMaximum = 5.5f
        // The fixed axis range 0.5 to 5.5 gives five unit-wide slots centred on x = 1 through 5,
        // matching the five-unit visible range.
        mBarChart.setVisibleXRange(0f, 5f)

        //Y轴最大的值
        val maxValue = BarHelpUnits.getMax(arrayStuCount)
        //取第一个5倍后大于最大值的间隔，未找到时使用最后一个间隔
        var granularityValue = 0f
        var halfGranularity = 0f
        // Picks the first step in BarHelpUnits.arrayNumber whose five multiples exceed the largest
        // count. For example, if the array held 1, 2, 5 and the max were 7, then 5×1=5 fails and
        // 5×2=10 passes, giving a step of 2 and a half step of 1. If no step passes, the last step
        // is used and halfGranularity stays 0.
        for (value in BarHelpUnits.arrayNumber) {
            granularityValue = value.toFloat()
            if (5 * granularityValue > maxValue) {
                halfGranularity = value.toFloat() / 2
                break
            }
        }
        // Five steps plus half a step: with the example above, 5×2+1 = 11, leaving headroom above
        // the top gridline at 10.
        val maxAxisValue = 5 * granularityValue + halfGranularity

        //左轴
        val leftAxis = mBarChart.axisLeft
        //浅灰色的线
        leftAxis.gridColor = Color.parseColor("#8097b1")
        //网格虚线
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        //0值线
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineColor = Color.parseColor("#e0e7ff")
        leftAxis.zeroLineWidth = 1f
        leftAxis.axisLineColor = Color.parseColor("#e0e7ff")
        leftAxis.axisLineWidth = 1f
        // Six labels with the chosen granularity give gridlines at 0 through 5 steps, under the
        // maximum computed above.
        leftAxis.setLabelCount(6)//设置y轴显示个数
        //label在线的控制位置
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.granularity = granularityValue
        leftAxis.axisMaximum = maxAxisValue
        leftAxis.axisMinimum = 0f

        //y轴线 --不显示
        leftAxis.setDrawAxisLine(false)
        // Left-axis labels are drawn as empty text, so only the dashed gridlines show the scale.
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // 设置要描画的文本内容
                return ""
            }
        }

        //右轴
        val rightYAxis: YAxis = mBarChart.axisRight
        rightYAxis.isEnabled = false


        //柱子数据
        val values = ArrayList<BarEntry>()

        // Each entry takes x = i and height arrayStuCount[i-1], matching the x-axis formatter's
        // index shift; a null count throws through the !!.
        for (i in 1..size) {
            val barEntry = BarEntry(
                i.toFloat(), arrayStuCount[i - 1]!!.toFloat()
            )
            values.add(barEntry)

        }

        //创建DataSet
        val barDataSet = BarDataSet(values, "")
        //是否显示文字
        barDataSet.setDrawValues(true)


        //高亮的样式
        barDataSet.highLightAlpha = 0

        val agePlanSet = ArrayList<IBarDataSet>()

        //value的颜色
        barDataSet.valueTextSize = 10f
        barDataSet.valueTextColor = ContextCompat.getColor(
            requireContext(),
            R.color.bar_top_color
        )

        barDataSet.form = Legend.LegendForm.CIRCLE //图例样式
        barDataSet.formSize = 10f // 图例形状的大小
        // Bar value labels drop any fraction, so 3.0 is drawn as 3.
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // 设置要描画的文本内容
                return value.toInt().toString()
            }
        }

        agePlanSet.add(
            barDataSet
        )

        //总data
        val barData = BarData(*agePlanSet.toTypedArray())
        //数据渲染
        mBarChart.data = barData
        // The width is set on the BarData that the chart reports after assignment, so it applies
        // to the data actually drawn; the animation then runs over both axes.
        val mBarData2 = mBarChart.barData
        mBarData2.barWidth = 0.25f // 柱子的宽度
        mBarChart.animateXY(1000, 1000)

    }
}
