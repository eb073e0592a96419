/*
 * Shows homework analysis in a popup line chart with one point per HomeWorkAnalysis item. Each
 * item's scoringRate is drawn against a 0–100 left axis and its HVAL against a 0–1 right axis,
 * with paper names as x labels. The constructor inflates the layout and assigns contentView before
 * calling initLineChart, because the chart and empty-state views are looked up through
 * contentView. Empty data shows the empty layout and leaves the chart unconfigured.
 */
package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.HomeWorkAnalysis

class AnalysisPopupWindow(context: Context, data: List<HomeWorkAnalysis>) : PopupWindow(context) {

    private val entriesPercent = arrayListOf<Entry>()
    private val entriesDifficulty = arrayListOf<Entry>()

    /**
     * These labels share index i with both entry lists, so the point at x = i is labelled
     * xLabels[i] by the IndexAxisValueFormatter.
     */
    private val xLabels = arrayListOf<String>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popupwindow_homework_analysis, null)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        contentView = view
        // This call must come after the contentView assignment, since initLineChart finds its
        // views through it.
        initLineChart(data)
        animationStyle = R.style.PopupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        update()
    }

    private fun initLineChart(data: List<HomeWorkAnalysis>) {
        // With no items, the empty view is made visible and the method returns before any chart
        // setup or data assignment.
        if (data.isEmpty()) {
            contentView.findViewById<RelativeLayout>(R.id.rl_empty).visibility = View.VISIBLE
            return
        }
        // The lists are cleared so that the chart reflects only this call's data.
        entriesPercent.clear()
        entriesDifficulty.clear()
        xLabels.clear()
        for ((i, element) in data.withIndex()) {
            xLabels.add(element.paperName)
            val valuePercent = Entry(i.toFloat(), element.scoringRate.toFloat())
            entriesPercent.add(valuePercent)
            // HVAL is plotted against the right axis, whose range is fixed at 0–1.
            val valueDifficulty = Entry(i.toFloat(), element.HVAL.toFloat())
            entriesDifficulty.add(valueDifficulty)
        }
        //设置折线图
        contentView.findViewById<LineChart>(R.id.linechart).apply {
            description.isEnabled = false //是否在右下角描述
            setNoDataText("暂无数据")
            legend.isEnabled = false

            setPinchZoom(false)//是否需要手动缩放
            isScaleEnabled = false//是否可以双指缩放
        }
        //设置折线图
        contentView.findViewById<LineChart>(R.id.linechart).apply {
            //得失率
            val set1 = LineDataSet(entriesPercent, "").apply {
                color = Color.parseColor("#2dbcff")//设置线颜色
                lineWidth = 1f //设置线宽
                mode = LineDataSet.Mode.LINEAR//设置折点类型为折线图
                setDrawCircleHole(true)//是否绘制小圆点的中心孔
                axisDependency = YAxis.AxisDependency.LEFT//设置与Y轴关联
            }
            //难度系数
            val set2 = LineDataSet(entriesDifficulty, "").apply {
                color = Color.parseColor("#22d7bb")//设置线颜色
                lineWidth = 1f //设置线宽
                mode = LineDataSet.Mode.LINEAR//设置折点类型为折线图
                setDrawCircleHole(true)//是否绘制小圆点的中心孔
                axisDependency = YAxis.AxisDependency.RIGHT//设置与Y轴关联
            }
            //填充图表数据
            fitScreen()
            this.data = LineData(set1, set2).apply {
                setDrawValues(false)//不在数据上显示值
            }

            //X轴
            xAxis.apply {
                textColor = Color.parseColor("#999999")
                position = XAxis.XAxisPosition.BOTTOM//X轴显示在底部
                // A minimum of -0.5 leaves half a step of padding before the first point at x = 0.
                axisMinimum = -0.5f  //X轴最小值
                // A granularity of 1 keeps ticks on whole indexes, so each tick maps to exactly
                // one paper name.
                granularity = 1f
                // The maximum is data.size, one step past the last point. For example, 3 papers
                // give points at 0, 1 and 2 on a range of -0.5 to 3.
                axisMaximum = data.size.toFloat()  //X轴最大值
                setDrawGridLines(false)//是否显示网格线
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            //左侧Y轴
            axisLeft.apply {
                setDrawGridLines(false)//是否显示网格线
                spaceBottom = 0f
                // With the fixed 0–100 range, ticks fall at 0, 50 and 100 for the scoring-rate
                // line.
                granularity = 50f
                axisMinimum = 0f//Y轴最小值
                axisMaximum = 100f//Y轴最大值

            }
            //右侧Y轴
            axisRight.apply {
                setDrawGridLines(false)//是否显示网格线
                spaceBottom = 0f
                // Difficulty ticks fall at 0, 0.5 and 1, and the range stays fixed at 0–1 whatever
                // the data holds.
                granularity = 0.5f
                axisMinimum = 0f//Y轴最小值
                axisMaximum = 1f//Y轴最大值
            }

        }
    }

}
