/*
 * Shows one student's study-time summary. Each time the screen starts, it shows a loading dialog
 * and requests the data from MarkViewModel. On a response code of 1 it fills three hour totals,
 * then shows either a line chart of time per day or an empty-state message. Any other code, or a
 * request error, shows the message as a toast. The dialog is dismissed on every outcome.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.StuStudyTimeInfo
import com.zenreren.znbkxx.teacher.model.StudyTime
import kotlinx.android.synthetic.main.activity_study_time.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudyTimeActivity:BaseActivity() {
    /**
     * Filled in step with xLabels: the point at x = i is labelled by xLabels[i].
     */
    private val lineEntries=ArrayList<Entry>()
    private val xLabels=ArrayList<String>()

    private val viewModel:MarkViewModel by viewModel()

    override fun initView() {
        iv_back.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        loadingDialog.show()
        viewModel.getStuStudyTime().doOnSubscribe {  }
                .bindLifeCycle(this)
                .subscribe({
                    if (it.code==1){
                        initData(it.data)
                        // initData runs before this emptiness check, so the three totals are shown
                        // even when there is no daily list.
                        if (it.data.studyTimeList.isEmpty()){
                            group5.visibility=View.GONE
                            tv_empty.visibility=View.VISIBLE
                        }else{
                            group5.visibility=View.VISIBLE
                            tv_empty.visibility=View.GONE
                            initChart(it.data.studyTimeList)
                        }

                    }else{
                        MyToast.showToast(it.message)
                    }
                    loadingDialog.dismiss()
                },{
                    loadingDialog.dismiss()
                    MyToast.showToast(it.message)
                })
    }

    /**
     * X values are list positions 0..n-1, and the x-axis formatter turns each position back into
     * that item's dayTime text.
     */
    private fun initChart(data: List<StudyTime>) {
        // Cleared first because onStart can run again, and the lists would otherwise keep the
        // previous load's points and labels.
        lineEntries.clear()
        xLabels.clear()
        val perTimes=ArrayList<Float>()
        data.forEachIndexed { index, item->
            val entry=Entry(index.toFloat(), item.perTime)
            lineEntries.add(entry)
            perTimes.add(item.perTime)
            xLabels.add(item.dayTime)
        }
        LineChartManager(chart_time)
        chart_time.setExtraOffsets(20f,5f,20f,30f)
        chart_time.xAxis.apply {
            // Half a step of padding on each side. With 3 days the axis spans -0.5 to 2.5, so the
            // first and last points are not drawn on the chart edges.
            axisMinimum=-0.5f
            axisMaximum=data.size-0.5f
            setLabelCount(xLabels.size)
            valueFormatter= IndexAxisValueFormatter(xLabels)
        }
        chart_time.axisLeft.apply {
            setDrawGridLines(true)
            axisMinimum=0f
            // The top of the y-axis comes from AxisLeftUnits over every perTime value, and the
            // bottom is fixed at zero.
            axisMaximum=AxisLeftUnits.getYmax(perTimes.toTypedArray())
            gridColor=Color.parseColor("#8097b1")
            enableGridDashedLine(4f, 2f, 0f)
        }
        val set1= LineDataSet(lineEntries, "").apply {
            circleRadius=1f
            setCircleColor(Color.parseColor("#0099ff"))
            color = Color.parseColor("#0099ff")
            lineWidth=1f
            setDrawCircleHole(false)
            setDrawFilled(true)
            fillDrawable=ContextCompat.getDrawable(this@StudyTimeActivity, R.drawable.aibk_bg_linechart)
            mode=LineDataSet.Mode.CUBIC_BEZIER
        }
        val data= LineData(set1)
        data.setDrawValues(false)
        chart_time.data=data
        // With more than five days, only five fit in view at once and the rest are reached by
        // scrolling.
        if (xLabels.size>5){
            chart_time.setVisibleXRangeMaximum(5f)
        }
        chart_time.animateX(1000)


    }

    private fun initData(data: StuStudyTimeInfo) {
        tv_personal.typeface=Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")
        // stripTrailingZeros plus toPlainString turns 2.50 into "2.5h" and keeps 100 as "100h"
        // rather than "1E+2h".
        tv_personal.text="${data.stuStudyTime.stripTrailingZeros().toPlainString()}h"
        tv_avg.typeface=Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")
        tv_avg.text="${data.classAvgStudyTime.stripTrailingZeros().toPlainString()}h"
        tv_excellent.typeface=Typeface.createFromAsset(assets,"fonts/DIN Condensed Bold.ttf")
        tv_excellent.text="${data.excellentStudyTime.stripTrailingZeros().toPlainString()}h"

    }

    override fun isNeedToolBar()=false

    override fun setLayout(): Int {
    return R.layout.activity_study_time
    }
}
