/*
 * Shows a class learning-analysis screen: initData first asks the view model whether the analysis
 * is switched on and, if so, starts the overall, week and month requests. When the overall request
 * succeeds, its callback fills the overview grid, the radar chart and type list, the grouped
 * per-type bar chart, the score-rate chart and the student ranking, all read from
 * mViewModel.studyAnalysisInfo. The week, month and all tabs in onClick redraw only the score-rate
 * chart from the matching view model field and highlight the chosen tab. The entry and label lists
 * are activity fields that every redraw clears and refills.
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperTypeName
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel
import com.zenreren.znbkxx.teacher.databinding.ActivityStudyAnalysisBinding
import com.zenreren.znbkxx.teacher.ui.Presenter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click presenter for the bound layout; the binding gets this instance and the view
 * model in initView.
 */
class StudyAnalysisActivity:KBaseActivity(), Presenter {
    private lateinit var mBinding: ActivityStudyAnalysisBinding
    private val mViewModel : StudyAnalysisViewModel by viewModel()

    private lateinit var statisticAdapter: StatisticAdapter
    /**
     * Replaced as a whole by the overall request's callback before the grid adapter is built from
     * it.
     */
    private var statisticData = mutableListOf<String>()

    private lateinit var instructAdapter: InstructAdapter
    private var instructData: List<PaperTypeName> = mutableListOf()

    private lateinit var listAdapter: ListRankAdapter

    /**
     * Reused by each getScoringRateChart call, which clears them first so that switching tabs does
     * not pile up old points.
     */
    private val barEntries = mutableListOf<BarEntry>()
    private val lineEntries = mutableListOf<Entry>()
    private val xLabels = mutableListOf<String>()
    /**
     * Label list for the per-type chart; index 0 is always a blank label.
     */
    private val classXLabels = mutableListOf<String>()
    private val barEntriesPerson = mutableListOf<BarEntry>()
    private val barEntriesClass = mutableListOf<BarEntry>()

    override fun setLayout(): Int = R.layout.activity_study_analysis

    override fun initView() {
        // Wires the binding to the presenter and view model so that layout click bindings can
        // reach onClick.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_study_analysis)
        mBinding.presenter = this
        mBinding.vm = mViewModel

        //雷达图
        mBinding.acvAnalysis.setData(floatArrayOf(80f,20f,40f,50f,60f,70f))
        //选中全部
        mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_blue)
        mBinding.tvAll.setTextColor(resources.getColor(R.color.c0099ff))
    }

    /**
     * 概览数据展示
     */
    private fun initRvStatistic(){
        statisticAdapter = StatisticAdapter(R.layout.item_study_analysis_statistic,statisticData)
        mBinding.rvStatistic.layoutManager = GridLayoutManager(this,3)
        mBinding.rvStatistic.adapter = statisticAdapter
    }

    /**
     * startLoad runs on subscribe; the loading then ends when the switch is off, when the switch
     * request fails, or when the overall request finishes. The week and month requests do not end
     * it.
     */
    override fun initData() {
        (mViewModel.isOpenClassLearningAnalysisApp()
            .doOnSubscribe {
                startLoad()
            }).bindLifeCycle(this)
            .subscribe(
                {
                    // The three analysis requests are only issued when the switch reports true;
                    // otherwise the loading ends here.
                    if (it.data == true){
                        getClassLearningAnalysis()
                        getWeekClassLearningAnalysis()
                        getMonthClassLearningAnalysis()
                    } else {
                        stopLoad()
                    }
                },
                {
                    stopLoad()
                    MyToast.showToast(it.message)
                }
            )
    }

    /**
     * Only this request drives the on-screen sections; its success callback builds them in order
     * from the same response.
     */
    private fun getClassLearningAnalysis() {
        (mViewModel.getClassLearningAnalysis()
            .doOnSubscribe {

            }).bindLifeCycle(this)
            .subscribe(
                {
                    stopLoad()
                    // Must run before initRvStatistic, which hands this list to a new adapter.
                    statisticData = mViewModel.getStatisticData()
                    //概览数据展示
                    initRvStatistic()
                    //paperAnswerDetail  答卷情况详情
                    instructData = mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList
                    //获取 班级学情分析
                    getAcvAnalysis()
                    //图表详情
                    getClassChart()
                    //折线图、柱状图
                    getScoringRateChart(-1)
                    //获取 列表排名
                    getRvRank()
                },
                {
                    stopLoad()
                    MyToast.showToast(it.message)
                }
            )
    }

    /**
     * The success callback is empty; the week tab later reads mViewModel.weekStudyAnalysisInfo
     * directly. A failure only shows a toast.
     */
    private fun getWeekClassLearningAnalysis() {
        (mViewModel.getWeekClassLearningAnalysis()
            .doOnSubscribe {

            }).bindLifeCycle(this)
            .subscribe(
                {

                },
                {
                    MyToast.showToast(it.message)
                }
            )
    }

    /**
     * Same pattern as the week request; the month tab reads mViewModel.monthStudyAnalysisInfo.
     */
    private fun getMonthClassLearningAnalysis() {
        (mViewModel.getMonthClassLearningAnalysis()
            .doOnSubscribe {

            }).bindLifeCycle(this)
            .subscribe(
                {

                },
                {
                    MyToast.showToast(it.message)
                }
            )
    }

    /**
     * 获取 班级学情分析
     */
    private fun getAcvAnalysis() {
        mBinding.acvAnalysis.setData(
            floatArrayOf(
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[0].rate.toFloat(),
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[1].rate.toFloat(),
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[2].rate.toFloat(),
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[3].rate.toFloat(),
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[4].rate.toFloat(),
                mViewModel.studyAnalysisInfo.get()!!.paperAnswerDetail.paperTypeNameList[5].rate.toFloat()
            )
        )
        instructAdapter = InstructAdapter(R.layout.item_study_analyisis_instruct,instructData)
        mBinding.rvAnalysis.layoutManager = LinearLayoutManager(this)
        mBinding.rvAnalysis.adapter = instructAdapter
    }

    /**
     * 折线图
     */
    private fun getScoringRateChart(isWeekOrMonthNum: Int) {
        // 0 selects the week data, 1 the month data, and any other value the overall data. A
        // source not filled yet (not loaded, failed, or the analysis switched off) has no papers.
        var data = if (isWeekOrMonthNum == 0){
            mViewModel.weekStudyAnalysisInfo.get()?.paperAnswerDetail?.paperList ?: listOf()
        }else if (isWeekOrMonthNum == 1){
            mViewModel.monthStudyAnalysisInfo.get()?.paperAnswerDetail?.paperList ?: listOf()
        }else{
            mViewModel.studyAnalysisInfo.get()?.paperAnswerDetail?.paperList ?: listOf()
        }
        if (data.size ==0){
            mBinding.chartScoring.visibility = View.GONE
            mBinding.ivEmpty.visibility = View.VISIBLE
        }else{
            mBinding.chartScoring.visibility = View.VISIBLE
            mBinding.ivEmpty.visibility = View.GONE
        }
        barEntries.clear()
        lineEntries.clear()
        xLabels.clear()
        data.forEachIndexed { index, paper ->
            var barEntry = BarEntry(index.toFloat(), (paper.scoreRate.toFloat()*100))
            barEntries.add(barEntry)
            lineEntries.add(barEntry)
            // label is the text inside the full-width parentheses of the paper name, or the
            // whole name when it has none
            xLabels.add(paper.paperName.substringAfter("（").substringBefore("）"))
        }
        mBinding.chartScoring.apply {
            isDragEnabled = true

            // The chart cycles through the two colours by entry index, so neighbouring bars
            // alternate.
            val dataSet = BarDataSet(barEntries, "").apply {
                colors = arrayListOf(Color.parseColor("#22d7bb"),Color.parseColor("#ffcd80"))
            }
            var barData = BarData(dataSet)
            barData.setDrawValues(false)
            barData.setValueTextColor(Color.parseColor("#22d7bb"))
            barData.setValueTextSize(13f)
            barData.barWidth = 0.23f
            val lineDataSet = LineDataSet(lineEntries, "").apply {
                color = Color.parseColor("#2dbcff")
                lineWidth = 2F
                setDrawCircleHole(false)
                setDrawCircles(false)
                mode = LineDataSet.Mode.LINEAR
            }
            val lineData = LineData(lineDataSet).apply {
                setDrawValues(false)
            }
            // Setting both bar and line data on one CombinedData draws the bars and the line on
            // the same axes.
            var combinedData  = CombinedData()
            combinedData.setData(barData)
            combinedData.setData(lineData)
            this.data = combinedData

            axisLeft.apply {
                spaceBottom = 0f
                axisMinimum = 0f
                axisMaximum = 100f
                textSize = 10f
                textColor = Color.parseColor("#999999")
            }
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false

            setPinchZoom(false)
            setScaleEnabled(false)

            xAxis.apply {
                // Starting at -0.5 keeps the first bar, centred at x 0, from being cut in half at
                // the left edge.
                axisMinimum = -0.5f
                // With 3 papers the range is -0.5 to 5, so the bars do not stretch across the
                // whole width. With 8 papers it is -0.5 to 8; together with the five-unit visible
                // range and dragging, the chart then scrolls.
                axisMaximum = if (data.size<5) 5f else data.size.toFloat()
                position = XAxis.XAxisPosition.BOTTOM
                isGranularityEnabled = true
                granularity = 1f
                labelCount = xLabels.size

                setDrawAxisLine(false)
                setDrawGridLines(false)
                textSize = 7f
                textColor = Color.parseColor("#999999")

                // Maps each whole x value to xLabels at that index, so bar 0 gets the first
                // paper's label.
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            setVisibleXRangeMaximum(5f)
            animateXY(1000,1000)
        }
    }

    /**
     * 班级学情分析
     */
    private fun getClassChart() {
        barEntriesPerson.clear()
        barEntriesClass.clear()
        classXLabels.clear()

        val dataTypeList = mViewModel.studyAnalysisInfo.get()!!.quesTypeAnalysis.qTypeScoreRateList

        // The blank first label means the first type name falls on x 1 of the index formatter,
        // with x 0 left unlabelled.
        classXLabels.add("")
        dataTypeList.forEachIndexed { index, data ->
            var barEntryPerson= BarEntry(index+0.5f,(data.trastAvgRate.toFloat()*100))
            var barEntryClass = BarEntry(index+0.5f,(data.mainAvgRate.toFloat()*100))
            barEntriesPerson.add(barEntryPerson)
            barEntriesClass.add(barEntryClass)
            classXLabels.add(data.genreName)
        }

        mBinding.chartClassScoring.apply {
            //个人数据
            BarDataSet(barEntriesPerson,"").apply {
                color = Color.parseColor("#22d7bb")
            }.also { personSet ->
                //班级数据
                BarDataSet(barEntriesClass,"").apply {
                    color = Color.parseColor("#2dbcff")
                }.also { classSet ->
                    val barData = BarData(personSet,classSet)
                    barData.setDrawValues(false)
                    barData.barWidth = 0.3f
                    this.data = barData
                }
            }

            axisLeft.apply {
                isEnabled = true
                setDrawGridLines(true)
                setDrawAxisLine(true)
                setDrawLabels(true)
                spaceBottom = 0f
                axisMinimum = 0f
                axisMaximum = 100f
                textSize = 10f
                textColor = Color.parseColor("#999999")
            }
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false

            setPinchZoom(false)
            setScaleEnabled(false)

            xAxis.apply {
                axisMinimum = 0f
                // Fewer than five types keeps the axis at 5; six types give 0 to 7, leaving room
                // for the blank label and the last group.
                axisMaximum = if (dataTypeList.size<5) 5f else dataTypeList.size.toFloat()+1
                position = XAxis.XAxisPosition.BOTTOM
                // Includes the blank label, so 4 types ask for 5 labels.
                labelCount = dataTypeList.size + 1

                // Rotates the labels once there are more than five, which means more than four
                // types, so the longer names do not overlap.
                if (classXLabels.size>5) labelRotationAngle= 60f
                else labelRotationAngle= 0f

                isGranularityEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setCenterAxisLabels(false)
                granularity = 1f
                textSize = 11f
                textColor = Color.parseColor("#999999")

                valueFormatter = IndexAxisValueFormatter(classXLabels)
            }
            // Must run after the data is set: it places each pair of bars side by side, starting
            // at x 0, with 0.4 between groups and 0.02 between the bars of a group.
            groupBars(0f,0.4f,0.02f)
            animateXY(1000,1000)
        }
    }

    private fun getRvRank() {
        // The whole student list from the overall response goes to the ranking adapter in its
        // received order.
        val data = mViewModel.studyAnalysisInfo.get()!!.learingAnalysisClass.stuList
        listAdapter = ListRankAdapter(this,R.layout.item_study_analysis_rank,data)
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = listAdapter
    }

    override fun onClick(v: View?) {
        // Each tab branch first redraws the chart from its source (0 week, 1 month, -1 overall).
        // It then gives the chosen tab the blue background and text and resets the other two to
        // grey.
        when(v?.id){
            R.id.sbtn_back -> finish()
            R.id.tv_week -> {
                getScoringRateChart(0)
                //颜色变化
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c0099ff))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c888888))
            }
            R.id.tv_month ->{
                getScoringRateChart(1)
                //颜色变化
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c0099ff))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c888888))
            }
            R.id.tv_all -> {
                getScoringRateChart(-1)
                //颜色变化
                mBinding.tvWeek.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvMonth.background = resources.getDrawable(R.drawable.bg_rect_gray)
                mBinding.tvAll.background = resources.getDrawable(R.drawable.bg_rect_blue)
                mBinding.tvWeek.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvMonth.setTextColor(resources.getColor(R.color.c888888))
                mBinding.tvAll.setTextColor(resources.getColor(R.color.c0099ff))
            }
        }
    }

    override fun onCancel(v: View?) {

    }
}
