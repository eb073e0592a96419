/*
 * Loads one student's language-cognition diagnosis and shows it as a summary icon and text plus
 * two grouped bar charts, one for skill distribution and one for learning efficiency. The student
 * ID comes from a PaperViewModel scoped to the activity. initView starts the request, and a
 * successful response drives initHint and then initSkillBarChart once per chart type, with
 * empty-state layouts standing in for missing data. Each chart's three series of entries and its
 * axis labels are kept in fragment fields. The inner marker view reads back from those same series
 * lists by group index to show all three values for the tapped group.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseFragment
import com.zenreren.znbkxx.teacher.model.data.CognitiveAbility
import com.zenreren.znbkxx.teacher.model.data.LanguageCognitionInfo
import com.zenreren.znbkxx.teacher.model.data.SkillConclusion
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * Tab content fragment; the layout comes from createLayout and widgets are wired in initView.
 */
class LanguageCognitionFragment : BaseFragment() {
    /**
     * Shared with the host activity so the student ID matches the one chosen there; it is assigned
     * in initView before any request reads it.
     */
    private lateinit var viewModel: PaperViewModel
    //技能分布图表数据
    private val skillExcellent = mutableListOf<BarEntry>()
    /**
     * The three series are filled in the same order per item, so index i in each list refers to
     * the same skill; MyMarkView relies on this.
     */
    private val skillTotal = mutableListOf<BarEntry>()
    private val skillPersonal = mutableListOf<BarEntry>()
    //学习效能数据
    private val efficiencyExcellent = mutableListOf<BarEntry>()
    private val efficiencyTotal = mutableListOf<BarEntry>()
    private val efficiencyPersonal = mutableListOf<BarEntry>()
    //X轴标签
    private val xLabels = mutableListOf<String>()
    /**
     * Holds the request subscription so it can be dropped when the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun createLayout(): Int {
        return R.layout.fragment_language
    }

    override fun initView(view: View) {
        // ViewModelProvider keyed on the activity returns the instance the activity and its other
        // fragments use.
        viewModel = ViewModelProvider(requireActivity()).get(PaperViewModel::class.java)
        lifecycle.addObserver(viewModel)

        view.findViewById<TextView>(R.id.btn_language).setOnClickListener {
            startActivity(Intent(requireContext(), LanguageTrailActivity::class.java).apply {
                // Passes the current student ID under the key "stuID" to the trail screen.
                putExtra("stuID", viewModel.stuID.value)
            })
        }
        // The request is issued on every view creation, so returning to the fragment reloads the
        // data.
        getLanguageOutputs()
    }

    override fun onDestroyView() {
        // Clearing stops pending callbacks, which call requireView and would throw once the view
        // is gone.
        disposables.clear()
        super.onDestroyView()
    }

    //语言认知诊断结果
    fun getLanguageOutputs() {
        // Requests the diagnosis from Ext.RZZD_URL with StuID as the only parameter.
        val mApiMethods = BkApiMethods(requireContext())
        disposables.add(mApiMethods.getLanguageOutputs(
            Ext.RZZD_URL,
            BkApiMethods.Paramas().apply {
                put("StuID", viewModel.stuID.value)
            })
            .subscribe(Consumer<ZnbkResponse<LanguageCognitionInfo>> {
                // code 1 is treated as success; any other code shows the server message and leaves
                // the views unchanged.
                if (it.code == 1) {
                    initHint(it.data.skillConclusion)
                    // When both lists are empty a single overall empty state is shown and the
                    // trail button is hidden; otherwise each chart gets its own empty state
                    // independently.
                    if (it.data.cognitiveAbility.isEmpty() && it.data.learningEfficiency.isEmpty()) {
                        requireView().findViewById<RelativeLayout>(R.id.rl_empty_c).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.btn_language).visibility = View.GONE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rl_empty_c).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_language).visibility = View.VISIBLE
                        //技能分布状态
                        if (it.data.cognitiveAbility.isEmpty()) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_empty_a).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rl_empty_a).visibility = View.GONE
                            //技能分布图表
                            initSkillBarChart(requireView().findViewById(R.id.bc_language_skill), 0, it.data.cognitiveAbility)
                        }
                        //学习效能状态
                        if (it.data.learningEfficiency.isEmpty()) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_empty_b).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rl_empty_b).visibility = View.GONE
                            //学习效能图表
                            initSkillBarChart(requireView().findViewById(R.id.bc_language_efficiency), 1, it.data.learningEfficiency)
                        }
                    }
                } else {
                    MyToast.showToast(it.message)
                }
            }, Consumer<Throwable> {
                // Timeouts and refused connections show the network-timeout message; every other
                // failure shows the generic server-error message.
                MyToast.showToast(
                    if (it is TimeoutException || it is SocketTimeoutException || it is ConnectException
                    )
                        getString(R.string.aibk_network_timeout)
                    else getString(R.string.aibk_server_sick)
                )
            }))
    }

    /**
     * Sets the summary icon and the two text lines from the diagnosis conclusion.
     */
    private fun initHint(data: SkillConclusion) {
        //图标
        when (data.zh) {
            0 -> requireView().findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.aibk_icon_language_no)
            1 -> requireView().findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.aibk_icon_language_c)
            2 -> requireView().findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.aibk_icon_language_b)
            3 -> requireView().findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.aibk_icon_language_a)
        }

        //诊断描述
        if (data.zhText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_child).text = data.zhText
            requireView().findViewById<TextView>(R.id.tv_sub).text = data.otherText
        } else if (data.otherText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_child).text = data.otherText
            requireView().findViewById<TextView>(R.id.tv_sub).text = data.noneText
        } else {
            requireView().findViewById<TextView>(R.id.tv_child).text = data.noneText
            requireView().findViewById<TextView>(R.id.tv_sub).text = ""
        }
    }

    /**
     * 技能分布柱状图
     * type：0=技能分布，1=学习效能
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initSkillBarChart(barChart: BarChart, type: Int, dataList: List<CognitiveAbility>) {
        // Only the lists for this chart type are reset, so filling one chart never disturbs the
        // other chart's entries that its marker still reads.
        if (type == 0) {
            skillExcellent.clear()
            skillTotal.clear()
            skillPersonal.clear()
        } else {
            efficiencyExcellent.clear()
            efficiencyTotal.clear()
            efficiencyPersonal.clear()
        }
        // xLabels is shared by both charts and is rebuilt on each call, so it always holds the
        // labels of the most recent chart.
        xLabels.clear()
        // Each item becomes one group at x = index, with excellent, total and personal bars built
        // from the score or efficiency fields chosen by type.
        dataList.forEachIndexed { index, item ->
            val x = index.toFloat()
            val y = if (type == 0) item.excellentSkillScore else item.excellentEfficiency
            val bar = BarEntry(x, y.toFloat())
            val y1 = if (type == 0) item.totalSkillScore else item.totalEfficiency
            val bar1 = BarEntry(x, y1.toFloat())
            val y2 = if (type == 0) item.perSkillScore else item.perEfficiency
            val bar2 = BarEntry(x, y2.toFloat())
            //个人低于整体时标记
            if (bar2.y < bar1.y) {
                bar2.icon = ResourcesCompat.getDrawable(resources, R.mipmap.aibk_1v1_icon_differ, null)
            }
            //三项均为0时标记
            if (type == 0) {
                // When all three values are zero the overall bar carries a low icon, since no bar
                // has any height to show.
                if (item.excellentSkillScore == 0.0 && item.totalSkillScore == 0.0 && item.perSkillScore == 0.0) {
                    bar1.icon = ResourcesCompat.getDrawable(resources, R.mipmap.aibk_icon_low, null)
                }
            } else {
                if (item.excellentEfficiency == 0.0 && item.totalEfficiency == 0.0 && item.perEfficiency == 0.0) {
                    bar1.icon = ResourcesCompat.getDrawable(resources, R.mipmap.aibk_icon_low, null)
                }
            }
            if (type == 0) {
                skillExcellent.add(bar)
                skillTotal.add(bar1)
                skillPersonal.add(bar2)
            } else {
                efficiencyExcellent.add(bar)
                efficiencyTotal.add(bar1)
                efficiencyPersonal.add(bar2)
            }
            // Maps the skill code to a Chinese label; any code other than TL, YD, KY or ZH is
            // labelled as writing.
            val xLabel = when (item.skillName) {
                "TL" -> {
                    "听力"
                }
                "YD" -> {
                    "阅读"
                }
                "KY" -> {
                    "口语"
                }
                "ZH" -> {
                    "综合"
                }
                else -> {
                    "写作"
                }
            }
            xLabels.add(xLabel)
        }

        // Only the total series keeps highlighting enabled, so taps select only the middle bar and
        // that is what opens the marker.
        val set1 = BarDataSet(if (type==0) skillExcellent else efficiencyExcellent, "excellent").apply {
            isHighlightEnabled = false
            color = Color.parseColor("#22d7bb")
        }
        val set2 = BarDataSet(if (type==0) skillTotal else efficiencyTotal,"total").apply {
            color = Color.parseColor("#ffd234")
        }
        val set3 = BarDataSet(if (type==0) skillPersonal else efficiencyPersonal, "personal").apply {
            isHighlightEnabled = false
            color = Color.parseColor("#2dbcff")
            // Icons are drawn for the personal series, which is where the below-overall icon is
            // attached.
            setDrawIcons(true)
        }
        val dataSets: List<IBarDataSet> = listOf(set1, set2, set3)
        val data = BarData(dataSets).apply {
            setDrawValues(false)
        }
        data.barWidth = 0.1f
        barChart.data = data

        barChart.setFitBars(true)
        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.spaceBottom = 0f
        leftAxis.axisMinimum = 0f
        // A fixed 0 to 105 range leaves headroom above a score of 100 for icons drawn over the
        // bars.
        leftAxis.axisMaximum = 105f
        leftAxis.textColor = Color.parseColor("#999999")
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.description.isEnabled = false
        barChart.isScaleEnabled = false

        val xAxis: XAxis = barChart.xAxis
        xAxis.axisMinimum = 0f
        // One x unit per group, so the axis spans exactly the number of items.
        xAxis.axisMaximum = dataList.size.toFloat()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        xAxis.setLabelCount(xLabels.size, false)
        // Centred labels sit in the middle of each unit interval, under the grouped bars rather
        // than at their edges.
        xAxis.setCenterAxisLabels(true)
        xAxis.labelRotationAngle = 0f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
        xAxis.textSize = 11f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.valueFormatter = IndexAxisValueFormatter(xLabels)

        //设置MarkView
        val mv: MarkerView = MyMarkView(requireContext(), R.layout.item_achievement_markview, type)
        mv.chartView = barChart
        barChart.marker = mv

        // Group width is 0.61 + 3 × (0.1 + 0.03) = 1.0, so group i fills the interval [i, i+1).
        // This lines up with the axis range and with the index rule in MyMarkView.
        barChart.groupBars(0f, 0.61f, 0.03f)
        barChart.animateXY(1000, 1000)
    }

    //自定义markview
    @SuppressLint("ViewConstructor")
    inner class MyMarkView(context: Context, layoutResource: Int, val type: Int) : MarkerView(context, layoutResource) {
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            //内容填充
            val index = if (e!!.x < 1) {
                0
            } else if (e.x < 2) {
                1
            } else if (e.x < 3) {
                2
            } else if (e.x < 4) {
                3
            } else 4
            (findViewById<View>(R.id.tv_hint) as TextView).text =
                "优秀学生：" + (if (type==0) skillExcellent else efficiencyExcellent)[index].y + '\n' +
                "整体学生：" + (if (type==0) skillTotal else efficiencyTotal)[index].y + '\n' +
                "学生个人：" + (if (type==0) skillPersonal else efficiencyPersonal)[index].y

            // The superclass call runs after the text is set so the marker is laid out with the
            // new content.
            super.refreshContent(e, highlight)
        }
    }
}
