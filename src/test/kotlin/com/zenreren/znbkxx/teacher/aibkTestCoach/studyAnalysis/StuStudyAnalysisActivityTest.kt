/*
 * Drives the single-student study analysis screen under Robolectric against answers that the
 * backend serves from the data map, keyed by request path. Each test points the app's base URLs at
 * the backend, registers an answer for GetStuLearnAnalysisApp, builds the activity with a stuId
 * extra, and polls with waitFor until the asynchronous requests and views settle. The requests
 * recorded by sent are then checked for their query parameters, and the statistic list, the
 * scoring chart and the tab views are read back against values traced from the served fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * One student's study analysis: the statistics, and the score-rate chart for all time, the week and the month;
 * a failing request shows its error, and a tab without its period's analysis the empty image.
 */
@RunWith(RobolectricTestRunner::class)
class StuStudyAnalysisActivityTest : BackendTest() {

    /**
     * Runs before each test so that all three base URLs the screen uses resolve to the backend.
     */
    @Before
    fun servers() {
        Ext.RZZD_URL = backend.baseUrl
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
    }

    /**
     * Builds one analysis answer around the given paper list. The seven PaperTypeNameList entries
     * get Count and Layer 1 to 7 and Rate 10 to 70, and the statistic fields are chosen so that
     * each one shows a distinct number in the list.
     */
    private fun analysis(papers: String) = """{"Code":1,"Message":"","Data":{
        "StuLearnAnalysis":{"StuName":"李雷","PaperNum":6,"AvgScoreRate":0.725,"PaperScoreRateRank":3,
          "PersonalPaperSubRate":1,"PersonalExcellentRate":0.5,"PersonalStandardRate":0.834},
        "StuPaperAnswerDetail":{"TotalPaperCount":6,"PaperList":$papers,"PaperTypeNameList":[${
            (1..7).joinToString(",") { """{"Count":$it,"Layer":$it,"Rate":${it * 10},"ScoreRate":0.5}""" }}]},
        "StuQuesTypeAnalysis":{"MaxRateGenreName":["听力"],"MinRateGenreName":[],
          "QTypeScoreRateList":[{"GenreName":"听力","MainAvgRate":0.8,"TrastAvgRate":0.7}]}}}"""

    @Test
    fun statisticsAndTheScoreRateByPeriodShowTheServedData() {
        // the stand-in answers every period alike
        data["api/RZZD/GetStuLearnAnalysisApp.json"] = analysis(
            """[{"PaperName":"周测（一）","ScoreRate":0.5},{"PaperName":"期中考试","ScoreRate":0.75}]""")
        val activity = Robolectric.buildActivity(StuStudyAnalysisActivity::class.java,
            Intent(context, StuStudyAnalysisActivity::class.java).putExtra("stuId", "S2")).setup().get()
        val stats = activity.findViewById<RecyclerView>(R.id.rv_statistic)
        // Both conditions are awaited together: the six statistic rows come from an answer, and
        // the three requests show that every period has been asked for.
        assertTrue(waitFor { stats.adapter?.itemCount == 6 && sent("api/RZZD/GetStuLearnAnalysisApp").size == 3 })
        assertEquals("李雷的学情分析", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt has no rows to read.
        stats.measure(0, 0); stats.layout(0, 0, 1000, 1000)
        // Each value is traced from the served fields: PaperNum 6, AvgScoreRate 0.725 shown as 73,
        // rank 3, PersonalPaperSubRate 1 shown as 100, excellent rate 0.5 shown as 50 and standard
        // rate 0.834 shown as 83.
        assertEquals(listOf("6", "73", "3", "100", "50", "83"),
            (0 until 6).map { stats.getChildAt(it).findViewById<TextView>(R.id.tv_num).text.toString() })
        val periods = sent("api/RZZD/GetStuLearnAnalysisApp").map { it.query!! }
        assertTrue(periods.all { it.contains("StuID=S2") })
        // The three requests carry three different DateField values, one per period, and comparing
        // sets ignores the order in which they were sent.
        assertEquals(setOf("-1", "7", "30"), periods.map { Regex("DateField=(-?\\d+)").find(it)!!.groupValues[1] }.toSet())

        val chart = activity.findViewById<CombinedChart>(R.id.chart_scoring)
        // Bar heights are the paper score rates times 100, so 0.5 gives 50 and 0.75 gives 75.
        assertEquals(listOf(50f, 75f), chart.data.barData.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } })
        // a paper name without full-width parentheses is labelled whole
        assertEquals(listOf("一", "期中考试"), listOf(0f, 1f).map { chart.xAxis.valueFormatter.getFormattedValue(it) })
        val model = activity.getViewModel<StuStudyAnalysisViewModel>()
        assertTrue(waitFor { model.weekStudyAnalysisInfo.get() != null }) // the week tab draws from the week's answer
        activity.findViewById<View>(R.id.tv_week).performClick()
        // The same answer is served for every period, so the week chart also holds the two bars of
        // the two papers.
        assertEquals(2, chart.data.barData.getDataSetByIndex(0).entryCount)
        assertEquals(View.VISIBLE, chart.visibility)
        activity.findViewById<View>(R.id.sbtn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failingAnalysisShowsEveryPeriodsErrorAndTheTabsTheEmptyImage() {
        // an answer the app cannot read, alike for all three periods
        data["api/RZZD/GetStuLearnAnalysisApp.json"] = """{"Code":1,"Message":"","Data":[]}"""
        val activity = Robolectric.buildActivity(StuStudyAnalysisActivity::class.java,
            Intent(context, StuStudyAnalysisActivity::class.java).putExtra("stuId", "S2")).setup().get()
        assertTrue("not every failing period showed its error", waitFor { ShadowToast.shownToastCount() == 3 })
        activity.findViewById<View>(R.id.tv_week).performClick()
        // The check comes after a switch to the week tab and back to the all tab, so it covers the
        // all tab as it is drawn on selection with no analysis read.
        activity.findViewById<View>(R.id.tv_all).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_empty).visibility)
    }
}
