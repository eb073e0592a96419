/*
 * Shows a student's vocabulary growth over time as a line chart. initView wires the back button
 * and two toggle labels, then requests the time series for the zsd and stuID values passed in the
 * intent. On success, initLineChart turns each Time into three Entry lists that share one x index,
 * and builds the chart with only the total line. The toggles then add or remove the listen and
 * write data sets on the shared LineData, and the marker reads the same lists and toggle tags to
 * build its hint.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.content.Context
import android.graphics.Color
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseActivity
import com.zenreren.znbkxx.teacher.model.data.Time
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import kotlinx.android.synthetic.main.activity_vocab_trail.*
import kotlinx.android.synthetic.main.item_achievement_markview.view.*
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class VocabTrailActivity : BaseActivity(), View.OnClickListener{
    /**
     * These three lists run in parallel: index i in each holds point i of timeList, and the marker
     * looks up values by that index in all three.
     */
    private val totalVocab = ArrayList<Entry>()
    private val listenVocab = ArrayList<Entry>()
    private val writeVocab = ArrayList<Entry>()
    private val xLabels = ArrayList<String>()
    /**
     * Both values are read from the launching intent on first use, and either is null if the extra
     * was not passed.
     */
    private val zsd by lazy { intent.getStringExtra("zsd") }
    private val stuID by lazy { intent.getStringExtra("stuID") }
    /**
     * This is set only when a non-empty series arrives, and onClick checks isInitialized before
     * touching it.
     */
    private lateinit var lineChartData:LineData
    private lateinit var dataSetListen:LineDataSet
    private lateinit var dataSetWrite:LineDataSet

    override fun isNeedToolBar(): Boolean {
       return false
    }

    override fun setLayout(): Int {
        return R.layout.activity_vocab_trail
    }

    override fun initView() {
        iv_back.setOnClickListener(this)
        textView51.setOnClickListener(this)
        textView52.setOnClickListener(this)
        getStuVocabRZPlate()
    }

    /**
     * Runs once from initView. A response code of 1 means success; any other code shows the
     * server's message and leaves the chart unbuilt. Timeouts and refused connections share one
     * message, and every other error gets another.
     */
    fun getStuVocabRZPlate() {
        BkApiMethods(this)
            .getStuVocabRZPlate(Ext.RZZD_URL, BkApiMethods.Paramas().apply {
                put("ZsdArea", zsd)
                put("StuID", stuID)
            })
            .subscribe({
                if (it.code == 1) {
                    initLineChart(it.data.timeList)
                } else {
                    MyToast.showToast(it.message)
                }
            }, {
                val err = when (it) {
                    is TimeoutException, is SocketTimeoutException, is ConnectException -> getString(R.string.aibk_network_timeout)
                    else -> getString(R.string.aibk_server_sick)
                }
                MyToast.showToast(err)
            })
    }

    private fun initLineChart(timeList: List<Time>) {
        // An empty series hides the chart group and shows the empty hint. lineChartData then stays
        // uninitialized, so the toggles do nothing.
        if(timeList.isEmpty()){
            group.visibility = View.INVISIBLE
            tv_empty.visibility = View.VISIBLE
            return
        }
        // The lists are cleared first so that a second call does not append to the old points.
        totalVocab.clear()
        listenVocab.clear()
        writeVocab.clear()
        xLabels.clear()
        for ((index, mTime) in timeList.withIndex()) {
            // x is the position in the list, not a date, and the date string goes into xLabels at
            // the same index. For three days, the points sit at x 0, 1 and 2, and xLabels[0..2]
            // name them.
            val xIndex= index.toFloat()
            val total = Entry(xIndex,mTime.totalPersonalWord.toFloat())
            val listen = Entry(xIndex,mTime.lSPersonalWord.toFloat())
            val write = Entry(xIndex,mTime.rWPersonalWord.toFloat())
            totalVocab.add(total)
            listenVocab.add(listen)
            writeVocab.add(write)
            xLabels.add(mTime.dayTime)
        }
        val lineChart = findViewById<LineChart>(R.id.lineChart)
        val dataSetTotal = LineDataSet(totalVocab, "total")
        lineChart.isHighlightPerTapEnabled = false
        dataSetTotal.color = Color.parseColor("#22d7bb")
        dataSetTotal.circleColor = Color.parseColor("#22d7bb")
        dataSetTotal.lineWidth = 2f
        dataSetTotal.circleRadius = 2.5F
        dataSetTotal.setDrawCircleHole(true)
        dataSetTotal.circleHoleRadius = 1.5F
        dataSetListen = LineDataSet(listenVocab, "listen")
        // Only the total set can be highlighted, so the marker's Entry comes from that set and its
        // x is a list index.
        dataSetListen.isHighlightEnabled = false
        dataSetListen.color = Color.parseColor("#2dbcff")
        dataSetListen.circleColor = Color.parseColor("#2dbcff")
        dataSetListen.lineWidth = 2f
        dataSetListen.circleRadius = 2.5F
        dataSetListen.setDrawCircleHole(true)
        dataSetListen.circleHoleRadius = 1.5F
        dataSetWrite = LineDataSet(writeVocab, "write")
        dataSetWrite.isHighlightEnabled = false
        dataSetWrite.color = Color.parseColor("#ffd234")
        dataSetWrite.circleColor = Color.parseColor("#ffd234")
        dataSetWrite.lineWidth = 2f
        dataSetWrite.circleRadius = 2.5F
        dataSetWrite.setDrawCircleHole(true)
        dataSetWrite.circleHoleRadius = 1.5F
        // The chart starts with the total line alone; listen and write are attached later by the
        // toggles in onClick.
        lineChartData = LineData(dataSetTotal)
        lineChartData.setDrawValues(false)
        lineChart.data = lineChartData
        val axisLeft = lineChart.axisLeft
        axisLeft.textColor = Color.parseColor("#999999")
        axisLeft.spaceBottom = 0F
        axisLeft.axisMinimum=0F
        val axisRight = lineChart.axisRight
        axisRight.isEnabled = false
        val legend = lineChart.legend
        legend.isEnabled = false
        val desc = lineChart.description
        desc.isEnabled = false
        lineChart.setPinchZoom(false)
        lineChart.isScaleEnabled=false
        val mv=MyMarkView(this, R.layout.item_achievement_markview)
        mv.chartView=lineChart
        lineChart.marker = mv
        val xAxis = lineChart.xAxis
        // Pads the axis around the integer indices. With 3 points at x 0..2, it spans -0.5 to 2.5.
        xAxis.axisMinimum = -0.5F
        xAxis.axisMaximum = (timeList.size-0.5).toFloat()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        // There is one label per point. With granularity on, labels fall on whole indices, which
        // IndexAxisValueFormatter maps back to the date strings.
        xAxis.labelCount=xLabels.size
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 11F
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)
        lineChart.animateX(1000)
    }

    override fun onClick(v: View?) {
        // Every click except back is dropped until lineChartData exists, because the toggles
        // change it.
        if (v?.id != R.id.iv_back && !::lineChartData.isInitialized) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
                return
            }
            R.id.textView51 -> {
                // A tag equal to the string "0" means the set is hidden. The enable branch stores
                // the Int 1, which is the value the marker compares against, so both branches must
                // keep those types.
                if (textView51.tag == "0") {
                    //启用
                    textView51.tag = 1
                    textView51.alpha = 1F
                    lineChartData.addDataSet(dataSetListen)
                } else {
                    textView51.tag = "0"
                    textView51.alpha = 0.5F
                    lineChartData.removeDataSet(dataSetListen)
                }
            }
            R.id.textView52 -> {
                if (textView52.tag == "0") {
                    //启用
                    textView52.tag = 1
                    textView52.alpha = 1F
                    lineChartData.addDataSet(dataSetWrite)
                } else {
                    textView52.tag = "0"
                    textView52.alpha = 0.5F
                    lineChartData.removeDataSet(dataSetWrite)
                }
            }
            else -> return
        }
        // After a set is added or removed, the chart must be told that its data changed before it
        // is redrawn.
        lineChartData.setDrawValues(false)
        lineChart.notifyDataSetChanged()
        lineChart.invalidate()
    }

    inner class MyMarkView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            // x came from the list index in initLineChart, so truncating it gives the row to read
            // in all three lists. The listen and write lines are appended only when their toggle
            // tag is the Int 1.
            val index = e!!.x.toInt()
            tv_hint.text = "总词汇量：" + totalVocab[index].y.toInt() + (if (textView51.tag==1)
                "\n听说词汇量：" + listenVocab[index].y.toInt() else "") + (if (textView52.tag==1)
                "\n阅读词汇量：" + writeVocab[index].y.toInt() else "")
            super.refreshContent(e, highlight)
        }
    }
}
