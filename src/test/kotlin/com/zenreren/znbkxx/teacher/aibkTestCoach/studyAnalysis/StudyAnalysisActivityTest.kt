/*
 * Checks the class study analysis screen, which first asks the backend whether the school has
 * class analysis switched on and only then asks for the analysis. The open helper registers the
 * switch answer and builds the activity, so every other answer must be served before it is called.
 * The tests then wait on recorded requests, toasts, the loading dialog or chart data before
 * reading the tab and chart views.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.studyAnalysis

import android.view.View
import com.github.mikephil.charting.charts.CombinedChart
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Class study analysis: the analysis is only asked for when the school has it switched on, and the
 * loading ends either way; a tab without its period's analysis shows the empty image.
 */
@RunWith(RobolectricTestRunner::class)
class StudyAnalysisActivityTest : BackendTest() {

    @Before
    fun servers() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
    }

    /** Opens the class analysis with the school's analysis switched [on] or off. */
    private fun open(on: Boolean): StudyAnalysisActivity {
        // The switch answer's Data is a plain boolean, so passing false or true selects one of the
        // two branches.
        data["api/RZZD/IsOpenClassLearingAnalysis_App.json"] = """{"Code":1,"Message":"","Data":$on}"""
        return Robolectric.buildActivity(StudyAnalysisActivity::class.java).setup().get()
    }

    @Test
    fun analysisSwitchedOffAsksForNoAnalysis() {
        val activity = open(false)
        // The switch request must be sent first, so that the pause after it begins once the
        // decision is under way.
        assertTrue(waitFor { sent("api/RZZD/IsOpenClassLearingAnalysis_App").isNotEmpty() })
        // Ten rounds of waitFor with 20 ms sleeps let pending work run for about 200 ms, giving
        // any analysis request time to appear before the zero count below is read.
        repeat(10) { waitFor { true }; Thread.sleep(20) }
        assertEquals(0, sent("api/RZZD/GetClassLearingAnalysis").size)
        // getLatestDialog may return null, and null == false is false, so this waits until a
        // dialog exists and has been dismissed even though no analysis was loaded.
        assertTrue("the loading dialog is still showing", waitFor { ShadowDialog.getLatestDialog()?.isShowing == false })
        // with no analysis the "all" tab shows the empty image
        activity.findViewById<View>(R.id.tv_all).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_empty).visibility)
        activity.findViewById<View>(R.id.sbtn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failingAnalysisShowsEveryPeriodsErrorAndTheWeekTabTheEmptyImage() {
        // an answer the app cannot read, alike for all three periods
        data["api/RZZD/GetClassLearingAnalysis.json"] = """{"Code":1,"Message":"","Data":[]}"""
        val activity = open(true)
        assertTrue("not every failing period showed its error", waitFor { ShadowToast.shownToastCount() == 3 })
        activity.findViewById<View>(R.id.tv_week).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_empty).visibility)
    }

    @Test
    fun aPaperNameWithoutFullWidthParenthesesLabelsItsBarWhole() {
        // A full class analysis with two papers; only the paper names are checked below.
        data["api/RZZD/GetClassLearingAnalysis.json"] = """{"Code":1,"Message":"","Data":{
            "LearingAnalysisClass":{"ClassCompleteNum":6,"ClassExcellentRate":0.5,"ClassPaperSubRate":1,"ClassRank":2,
              "ClassRate":0.725,"ClassStandardRate":0.8,"CourseClassID":"C1","CourseClassName":"一班","StuList":[]},
            "PaperAnswerDetail":{"CourseClassName":"一班","TotalPaperCount":2,
              "PaperList":[{"PaperName":"周测（一）","ScoreRate":0.5},{"PaperName":"期中考试","ScoreRate":0.75}],
              "PaperTypeNameList":[${(1..6).joinToString(",") { """{"Count":$it,"Layer":$it,"Rate":${it * 10},"ScoreRate":0.5}""" }}]},
            "QuesTypeAnalysis":{"MaxRateGenreName":["听力"],"MinRateGenreName":[],
              "QTypeScoreRateList":[{"GenreName":"听力","MainAvgRate":0.8,"TrastAvgRate":0.7}]}}}"""
        val activity = open(true)
        val chart = activity.findViewById<CombinedChart>(R.id.chart_scoring)
        // The chart's data stays null until the analysis has been drawn, so it is polled before
        // the labels are read.
        assertTrue("the scoring chart was not drawn", waitFor { chart.data != null })
        // 周测（一） is labelled 一, the text in its full-width parentheses, while 期中考试 has no
        // parentheses and stays whole.
        assertEquals(listOf("一", "期中考试"), listOf(0f, 1f).map { chart.xAxis.valueFormatter.getFormattedValue(it) })
    }
}
