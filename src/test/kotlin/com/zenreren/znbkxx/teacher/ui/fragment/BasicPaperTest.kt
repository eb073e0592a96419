/*
 * Exercises the second main-screen tab, which works on layer 8, plus the search and score-rate
 * screens it leads to, all against the stub backend from BackendTest. signedIn points Ext at the
 * stub and chooses class CC0901. Each test registers the responses it needs in data, builds a
 * screen, waits for the bound views, and checks the text shown, the intent started and the query
 * strings sent. When a test follows a flow one screen further, it builds the started activity from
 * the captured intent.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.ScoreRateDetailActivity
import com.zenreren.znbkxx.teacher.ui.activity.SearchActivity
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tab 2: the paper counts of the mock-exam layer and its filtered list. */
@RunWith(RobolectricTestRunner::class)
class BasicPaperTest : BackendTest() {

    /**
     * Only one class is set by default; the class-switch test widens Ext.INFOLIST itself before
     * MainActivity is built.
     */
    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.INFOLIST = listOf(BaseInfo("CC0901", "九(1)班", "K9"))
        Ext.COURSE_CLASSID = "CC0901"
        CurrentUser.Token = "tk"
    }

    @Test
    fun tab2ShowsTheLayerCountsAndOpensItsFilteredList() {
        // MakeCount 5 and ReleaseCount 4 are the figures expected in tv_paper_num and
        // tv_paper_publish respectively.
        data["api/PaperSet/GetClassLayerPaperCount.json"] = """{"Code":1,"Message":"",
            "Data":{"CommentCount":2,"EvalCount":3,"MakeCount":5,"ReleaseCount":4,"ScoreRate":"78.5"}}"""
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment
        val count = tab.requireView().findViewById<TextView>(R.id.tv_paper_num)
        // The counts arrive asynchronously, so the wait is on the text itself. Once it reads "5",
        // the publish count from the same response can be read without waiting.
        assertTrue(waitFor { count.text.toString() == "5" })
        assertEquals("4", tab.requireView().findViewById<TextView>(R.id.tv_paper_publish).text.toString())
        // The tab asks for its counts with Layer=8, and the search intent below must carry that
        // same layer as the int extra "layer".
        assertTrue(sent("api/PaperSet/GetClassLayerPaperCount")[0].query!!.contains("Layer=8"))

        tab.requireView().findViewById<View>(R.id.iv_search).performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        // The default of 0 makes a missing extra fail the check instead of passing it.
        assertEquals(8, search.getIntExtra("layer", 0))
    }

    @Test
    fun tab2PaperOpensItsEvaluationAndAClassWithoutPapersShowsTheEmptyState() {
        // Two classes, so the switch popup has a second row to choose later in the test.
        Ext.INFOLIST = listOf(BaseInfo("CC0901", "九(1)班", "K9"), BaseInfo("CC0902", "九(2)班", "K9"))
        val counts = """{"Code":1,"Message":"","Data":{"CommentCount":2,"EvalCount":3,"MakeCount":5,"ReleaseCount":4,"ScoreRate":"78.5"}}"""
        data["api/PaperSet/GetClassLayerPaperCount.json"] = counts
        // One set, S1, with one paper, P1, binds as two rows: the set header at 0 and the paper at
        // 1. That is why the wait expects an itemCount of 2.
        data["api/PaperSet/GetSetList.json"] = """{"Code":1,"Message":"","Data":{"Count":1,"PageIndex":1,"PageSize":10,"List":[
            {"CreateTime":"2024-03-01","SetID":"S1","SetName":"模拟卷一","PaperList":[{"AvgScore":"80","EndTime":"2024-03-03 22:00:00",
            "EvalCount":1,"IsCanEval":true,"PaperID":"P1","PaperName":"模拟一","StartTime":"2024-03-01 08:00:00","State":2,
            "StuCount":30,"SubmitCount":20}]}]}}"""
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = (main.supportFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment).requireView()
        assertTrue(waitFor { root.findViewById<RecyclerView>(R.id.rv_paper)?.adapter?.itemCount == 2 })
        assertFalse(root.findViewById<View>(R.id.tv_empty).isShown)
        // tv_mark on the paper row starts the evaluation screen with both the paper's ID and its
        // set's ID.
        row(root.findViewById(R.id.rv_paper), 1).findViewById<View>(R.id.tv_mark).performClick()
        val evaluation = shadowOf(main).nextStartedActivity
        assertEquals(AibkPaperEvaluationActivity::class.java.name, evaluation.component?.className)
        assertEquals(listOf("P1", "S1"), listOf(evaluation.getStringExtra("PaperID"), evaluation.getStringExtra("SetID")))

        // Only MakeCount changes, to 0, for the second class, while the set list response is left
        // as it was. The empty state shown after the switch is therefore tied to the zero count.
        data["api/PaperSet/GetClassLayerPaperCount.json"] = counts.replace("\"MakeCount\":5", "\"MakeCount\":0")
        root.findViewById<View>(R.id.iv_switch).performClick()
        row(shadowOf(main.application).latestPopupWindow.contentView.findViewById(R.id.rv_class), 1).performClick()
        assertTrue(waitFor { root.findViewById<View>(R.id.tv_empty).isShown })
        assertTrue(root.findViewById<View>(R.id.v_empty).isShown) // laid over the first class's counts and list
    }

    @Test
    fun searchPapersByKeywordAndTimeRange() {
        data.putAll(sample("api/PaperSet/GetSetList.json"))
        // The keyword arrives through the intent and must already appear in edt_search before any
        // tap.
        val intent = Intent(context, SearchActivity::class.java).putExtra("layer", 8).putExtra("IS_EMU", true)
            .putExtra("keywords", "Unit")
        val screen = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        assertEquals("Unit", screen.findViewById<EditText>(R.id.edt_search).text.toString())
        // ibn_search opens the filter popup instead of searching at once. Checking rb_week and
        // confirming with iv_config must send a set-list request with both Search=Unit and
        // TimeSlot=2.
        screen.findViewById<View>(R.id.ibn_search).performClick()
        val filter = shadowOf(screen.application).latestPopupWindow.contentView
        filter.findViewById<RadioButton>(R.id.rb_week).isChecked = true
        filter.findViewById<View>(R.id.iv_config).performClick()
        assertTrue(waitFor { sent("api/PaperSet/GetSetList").any { it.query!!.contains("Search=Unit") && it.query!!.contains("TimeSlot=2") } })
    }

    @Test
    fun scoreRateDetailChartsTheClassAndItsPapers() {
        // ExcellentRatio 30 is the value tv_excellent must show. The paper response holds one
        // PaperScoreRateList item, which gives the chart one entry.
        data["api/Paper/GetClassScoreRate.json"] = """{"Code":1,"Message":"","Data":{"CorrectedCount":2,"EvalCount":1,
            "ExcellentRatio":30,"PassRatio":40,"TotalCount":3,"UnPassRatio":10,"WellRatio":20}}"""
        data["api/Paper/GetPaperScoreRate.json"] = """{"Code":1,"Message":"","Data":{"AverageScoreRate":70,"AverageSubmitRate":90,
            "PaperScoreRateList":[{"FullName":"Unit 1 全卷","PaperID":"P1","PaperName":"Unit 1","ScoreRate":70,"SubmitRate":90}]}}"""
        val intent = Intent(context, ScoreRateDetailActivity::class.java).putExtra("layer", 8)
        val screen = Robolectric.buildActivity(ScoreRateDetailActivity::class.java, intent).setup().get()
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tv_excellent).text.toString() == "30" })
        val chart = screen.findViewById<BarChart>(R.id.chart_paper_score_rate)
        // chart.data stays null until the paper response is charted, so the wait uses a safe call.
        assertTrue(waitFor { chart.data?.entryCount == 1 })
    }

    @Test
    fun tab2ListsItsLayersPapersAndItsFilterOpensSearchWithTheChoice() {
        data["api/PaperSet/GetClassLayerPaperCount.json"] = """{"Code":1,"Message":"",
            "Data":{"CommentCount":2,"EvalCount":3,"MakeCount":5,"ReleaseCount":4,"ScoreRate":"78.5"}}"""
        data.putAll(sample("api/PaperSet/GetSetList.json"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { sent("api/PaperSet/GetSetList").isNotEmpty() })
        // Every set-list request sent so far, all from the tab itself, must carry Layer=8.
        assertTrue(sent("api/PaperSet/GetSetList").all { it.query!!.contains("Layer=8") })
        val tab = main.supportFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment
        tab.requireView().findViewById<View>(R.id.iv_filter).performClick()
        val filter = shadowOf(main.application).latestPopupWindow.contentView
        // rb_corrected and rb_week are both checked before iv_config. The choice is passed on to
        // SearchActivity, whose request must contain IsCompleted=1 directly followed by Layer=8,
        // and also TimeSlot=3.
        filter.findViewById<RadioButton>(R.id.rb_corrected).isChecked = true
        filter.findViewById<RadioButton>(R.id.rb_week).isChecked = true
        filter.findViewById<View>(R.id.iv_config).performClick()
        Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertTrue(waitFor { sent("api/PaperSet/GetSetList").any { it.query!!.contains("IsCompleted=1&Layer=8") && it.query!!.contains("TimeSlot=3") } })
    }
}
