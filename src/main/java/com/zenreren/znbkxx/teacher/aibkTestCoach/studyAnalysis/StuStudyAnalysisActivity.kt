/*
 * Shows one student's study analysis. initData reads the student id from the launching intent and
 * starts three view-model requests: overall, week and month. Only the overall request's success
 * handler touches the UI. It fills the statistic grid, the analysis view and the instruct list,
 * draws the question-type bar chart, and draws the scoring-rate chart for the whole period. The
 * week and month results stay in the view model until a tab click redraws the scoring-rate chart
 * from them and re-highlights the chosen tab.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuPaperTypeName
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel
import com.zenreren.znbkxx.teacher.databinding.ActivityStudyAnalysisStuBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements Presenter so the bound layout can route clicks to onClick; initView hands this
 * instance to the binding as its presenter.
 */
class StuStudyAnalysisActivity: KBaseActivity(), Presenter {

    private lateinit var mBinding: ActivityStudyAnalysisStuBinding
    /**
     * Resolved lazily through Koin and exposed to the layout as mBinding.vm; it holds the three
     * results the charts read.
     */
    private val mViewModel by viewModel<StuStudyAnalysisViewModel>()
    /**
     * Replaced by the view model's list on each successful overall request; the statistic adapter
     * is built from it right after.
     */
    private var statisticData = mutableListOf<String>()
    private lateinit var statisticAdapter: StuStatisticAdapter
    /**
     * Holds the overall result's paperTypeNameList; the same list feeds both the analysis view's
     * seven values and the instruct list.
     */
    private var instructData: List<StuPaperTypeName> = mutableListOf()
    private lateinit var instructAdapter: StuInstructAdapter
    /**
     * Reused by every scoring-rate redraw; getScoringRateChart clears these three lists before
     * refilling them, so switching tabs does not stack papers from the previous period.
     */
    private val barEntries = ArrayList<BarEntry>()
    private val lineEntries = ArrayList<Entry>()
    private val xLabels = ArrayList<String>()
    private val classXLabels = ArrayList<String>()
    /**
     * Entries for the two grouped data sets of the question-type chart, cleared at the start of
     * getClassChart.
     */
    private val barEntriesPerson = ArrayList<BarEntry>()
    private val barEntriesClass = ArrayList<BarEntry>()
    private var stuId = ""

    override fun setLayout(): Int {
        return R.layout.activity_study_analysis
    }

    override fun initView() {
        // setPresenter lets the layout's click handlers reach onClick, and vm makes the view model
        // available to binding expressions.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_study_analysis_stu)
        mBinding.setPresenter(this)
        mBinding.vm = mViewModel
        // Placeholder values, shown until getAcvAnalysis replaces them with rates from the overall
        // result.
        mBinding.acvAnalysis.setData(floatArrayOf(80f, 20f, 40f, 50f, 60f, 70f))
        // The all tab starts highlighted because the first scoring-rate chart drawn is for the
        // whole period (period -1).
        mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_blue)
        mBinding.tvAll.setTextColor(resources.getColor(R.color.c0099ff))
    }

    private fun initRvStatistic() {
        // Three columns per row; the adapter is recreated on each successful overall request
        // rather than updated.
        statisticAdapter = StuStatisticAdapter(R.layout.item_study_analysis_statistic, statisticData)
        mBinding.rvStatistic.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvStatistic.adapter = statisticAdapter
    }

    override fun initData() {
        val intent = intent
        // A missing key falls back to the empty default; the id is passed to all three requests.
        stuId = intent.getExtras()?.getString("stuId", "").toString()

        // Each request has its own subscription and error toast; only the first shows the loading
        // indicator and drives the initial drawing.
        getClassLearningAnalysis()
        getWeekClassLearningAnalysis()
        getMonthClassLearningAnalysis()
    }

    private fun getClassLearningAnalysis() {
        // startLoad runs on subscribe and stopLoad runs on both success and error, so the loading
        // indicator closes either way.
        mViewModel.getClassLearningAnalysis(stuId)
            .doOnSubscribe { startLoad() }
            .bindLifeCycle(this)
            .subscribe({
                stopLoad()
                // Must be assigned before initRvStatistic, which hands this list to the new
                // adapter.
                statisticData = mViewModel.getStatisticData()
                initRvStatistic()

                // Precondition: the view model has stored studyAnalysisInfo by the time success is
                // delivered, since !! throws otherwise.
                val info = mViewModel.studyAnalysisInfo.get()!!
                instructData = info.stuPaperAnswerDetail.paperTypeNameList
                // Draws the analysis view and instruct list, then the question-type chart, then
                // the whole-period scoring-rate chart that matches the tab highlighted in
                // initView.
                getAcvAnalysis()
                getClassChart()
                getScoringRateChart(-1)
            }, {
                stopLoad()
                MyToast.showToast(it.message)
            })
    }

    private fun getWeekClassLearningAnalysis() {
        // Success does nothing here: the week result is read from weekStudyAnalysisInfo only when
        // the week tab is clicked, so its arrival does not redraw the chart. Errors only show a
        // toast.
        mViewModel.getWeekClassLearningAnalysis(stuId)
            .doOnSubscribe {  }
            .bindLifeCycle(this)
            .subscribe({

            }, {
                MyToast.showToast(it.message)
            })
    }

    private fun getMonthClassLearningAnalysis() {
        // Same as the week request, for the month tab and monthStudyAnalysisInfo.
        mViewModel.getMonthClassLearningAnalysis(stuId)
            .doOnSubscribe {  }
            .bindLifeCycle(this)
            .subscribe({

            }, {
                MyToast.showToast(it.message)
            })
    }

    private fun getAcvAnalysis() {
        // Takes the rates of entries 0 through 6 in order, so paperTypeNameList must hold at least
        // seven items; further items are not plotted here but still appear in the instruct list.
        mBinding.acvAnalysis.setData(floatArrayOf(
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[0].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[1].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[2].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[3].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[4].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[5].rate.toFloat(),
            mViewModel.studyAnalysisInfo.get()!!.stuPaperAnswerDetail.paperTypeNameList[6].rate.toFloat()
        ))
        // Vertical list over instructData, which is the same paperTypeNameList.
        instructAdapter = StuInstructAdapter(R.layout.item_study_analyisis_instruct, instructData)
        mBinding.rvAnalysis.layoutManager = LinearLayoutManager(this)
        mBinding.rvAnalysis.adapter = instructAdapter
    }

    // period: 0 = week, 1 = month, anything else = all
    private fun getScoringRateChart(period: Int) {
        val paperList = if (period == 0) {
            // Each period draws from the info its own request set. Until that request has
            // succeeded (still loading, or failed) the period has no papers.
            mViewModel.weekStudyAnalysisInfo.get()?.stuPaperAnswerDetail?.paperList ?: listOf()
        } else if (period == 1){
            mViewModel.monthStudyAnalysisInfo.get()?.stuPaperAnswerDetail?.paperList ?: listOf()
        } else {
            mViewModel.studyAnalysisInfo.get()?.stuPaperAnswerDetail?.paperList ?: listOf()
        }
        // An empty period hides the chart and shows the empty image, but the chart is still
        // rebuilt below with no entries; the next tab with papers makes it visible again.
        if (paperList.size == 0) {
            mBinding.chartScoring.visibility = View.GONE
            mBinding.ivEmpty.visibility = View.VISIBLE
        } else {
            mBinding.chartScoring.visibility = View.VISIBLE
            mBinding.ivEmpty.visibility = View.GONE
        }
        barEntries.clear()
        lineEntries.clear()
        xLabels.clear()
        for (i in paperList.indices) {
            // scoreRate is scaled by 100 to fit the 0–100 left axis, e.g. 0.85 becomes 85 at x =
            // i. The same entry object goes into both lists, so the line passes through the top of
            // each bar.
            val entry = BarEntry(i.toFloat(), paperList[i].scoreRate.toFloat() * 100)
            barEntries.add(entry)
            lineEntries.add(entry)

            // label is the text inside the full-width parentheses of the paper name, or the
            // whole name when it has none
            xLabels.add(paperList[i].paperName.substringAfter("（").substringBefore("）"))
        }
        mBinding.chartScoring.setDragEnabled(true)
        // With two colors the bars alternate between them by index: papers 0, 2 and 4 take the
        // first color, 1 and 3 the second.
        val barDataSet = BarDataSet(barEntries, "")
        val colors = ArrayList<Int>()
        colors.add(Color.parseColor("#22d7bb"))
        colors.add(Color.parseColor("#ffcd80"))
        barDataSet.colors = colors
        val barData = BarData(barDataSet)
        barData.setDrawValues(false)
        barData.setValueTextColor(Color.parseColor("#22d7bb"))
        barData.setValueTextSize(13f)
        barData.barWidth = 0.23f

        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.color = Color.parseColor("#2dbcff")
        lineDataSet.lineWidth = 2f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        val lineData = LineData(lineDataSet)
        lineData.setDrawValues(false)

        // CombinedData draws the bars and the line on the same x positions of one chart.
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(lineData)
        mBinding.chartScoring.data = combinedData

        val yLeft = mBinding.chartScoring.axisLeft
        // Fixed 0–100 range, since entries are percentages.
        yLeft.spaceBottom = 0f
        yLeft.axisMinimum = 0f
        yLeft.axisMaximum = 100f
        yLeft.textSize = 10f
        yLeft.textColor = Color.parseColor("#999999")

        val yRight = mBinding.chartScoring.axisRight
        yRight.isEnabled = false

        val legend = mBinding.chartScoring.legend
        legend.isEnabled = false

        mBinding.chartScoring.description.isEnabled = false
        mBinding.chartScoring.setPinchZoom(false)
        mBinding.chartScoring.setScaleEnabled(false)

        val xl = mBinding.chartScoring.xAxis
        // -0.5 keeps the first bar at x = 0 fully inside the chart. The maximum is at least 5: for
        // example, 3 papers give a range of -0.5 to 5 with empty slots on the right, while 8
        // papers give -0.5 to 8.
        xl.axisMinimum = -0.5f
        xl.axisMaximum = if (paperList.size < 5) 5f else paperList.size.toFloat()
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.setGranularityEnabled(true)
        xl.granularity = 1f
        xl.labelCount = xLabels.size
        xl.setDrawAxisLine(false)
        xl.setDrawGridLines(false)
        xl.setTextSize(7f)
        xl.setTextColor(Color.parseColor("#999999"))
        // Granularity 1 places labels at whole x values, and the formatter maps x = i to
        // xLabels[i]; positions past the last paper get no label.
        xl.valueFormatter = IndexAxisValueFormatter(xLabels)
        // Set after the data and axis range are in place; it shows at most five x units at once,
        // and dragging (enabled above) scrolls to the rest while zoom stays off.
        mBinding.chartScoring.setVisibleXRangeMaximum(5f)
        mBinding.chartScoring.animateXY(1000, 1000)
    }

    private fun getClassChart() {
        barEntriesPerson.clear()
        barEntriesClass.clear()
        classXLabels.clear()
        // Requires the overall result; the entries come from its question-type list.
        val qTypeScoreRateList = mViewModel.studyAnalysisInfo.get()!!.stuQuesTypeAnalysis.qTypeScoreRateList
        // A blank label is appended before one genreName per type, so each type's name sits one
        // index after the blank.
        xLabels.add("")
        for (i in qTypeScoreRateList.indices) {
            // Both rates are scaled by 100 for the 0–100 axis. The first data set uses
            // trastAvgRate and the second mainAvgRate, at the same x so that they can be grouped.
            barEntriesPerson.add(BarEntry(0.5f + i, qTypeScoreRateList[i].trastAvgRate.toFloat() * 100))
            barEntriesClass.add(BarEntry(0.5f + i, qTypeScoreRateList[i].mainAvgRate.toFloat() * 100))
            xLabels.add(qTypeScoreRateList[i].genreName)
        }

        val barDataSet = BarDataSet(barEntriesPerson, "")
        barDataSet.color = Color.parseColor("#22d7bb")
        val barDataSet2 = BarDataSet(barEntriesClass, "")
        barDataSet2.color = Color.parseColor("#2dbcff")
        val barData = BarData(barDataSet, barDataSet2)
        barData.setDrawValues(false)
        barData.barWidth = 0.3f
        mBinding.chartClassScoring.data = barData

        val yLeft = mBinding.chartClassScoring.axisLeft
        yLeft.isEnabled = true
        yLeft.setDrawGridLines(true)
        yLeft.setDrawAxisLine(true)
        yLeft.setDrawLabels(true)
        yLeft.spaceBottom = 0f
        yLeft.axisMinimum = 0f
        yLeft.axisMaximum = 100f
        yLeft.textSize = 10f
        yLeft.textColor = Color.parseColor("#999999")

        val yRight = mBinding.chartClassScoring.axisRight
        yRight.isEnabled = false

        val legend = mBinding.chartClassScoring.legend
        legend.isEnabled = false

        mBinding.chartClassScoring.description.isEnabled = false
        mBinding.chartClassScoring.setPinchZoom(false)
        mBinding.chartClassScoring.setScaleEnabled(false)

        val xl = mBinding.chartClassScoring.xAxis
        xl.axisMinimum = 0f
        // At least 5, otherwise one more than the type count; for example, 7 types give a range of
        // 0 to 8.
        xl.axisMaximum = if (qTypeScoreRateList.size < 5) 5f else qTypeScoreRateList.size.toFloat() + 1
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.labelCount = qTypeScoreRateList.size + 1
        // Labels tilt once there are more than five of them.
        if (xLabels.size > 5) {
            xl.labelRotationAngle = 60f
        }
        xl.setGranularityEnabled(true)
        xl.setDrawAxisLine(false)
        xl.setDrawGridLines(false)
        xl.setCenterAxisLabels(false)
        xl.granularity = 1f
        xl.setTextSize(11f)
        xl.setTextColor(Color.parseColor("#999999"))
        xl.valueFormatter = IndexAxisValueFormatter(xLabels)
        // groupBars rewrites each entry's x, placing the two sets side by side starting at 0; each
        // group spans (0.3 + 0.02) × 2 + 0.4 = 1.04 x units.
        mBinding.chartClassScoring.groupBars(0f, 0.4f, 0.02f)
        mBinding.chartClassScoring.animateXY(1000, 1000)
    }

    /**
     * Tab clicks only redraw from results the view model already holds; none of them issues a new
     * request. Each tab highlights itself in blue and greys the other two.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.sbtn_back -> {
                finish()
            }
            R.id.tv_week -> {
                getScoringRateChart(0)
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c0099ff))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c888888))
            }
            R.id.tv_month -> {
                getScoringRateChart(1)
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c0099ff))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c888888))
            }
            R.id.tv_all -> {
                getScoringRateChart(-1)
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c0099ff))
            }
        }
    }

    /**
     * Required by Presenter and left empty.
     */
    override fun onCancel(view: View?) {
    }
}
