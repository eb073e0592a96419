/*
 * Checks the analysis dialogs opened from the specific-topic list of the generate-paper screen.
 * setUp supplies one grammar topic with sub-topics S12 and S13 and the knowledge points of S12,
 * and leaves the difficulty and template lists empty. The sub and klg helpers build the repeated
 * JSON items. Each test opens the screen at a layer, taps a row button, waits for the dialog, and
 * compares chart points, star bars and texts with the numbers in the answers. The last test also
 * checks that the all-topics screen writes its check-all choice back into the generate screen's
 * list.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogSpecificGrammarAnalysis
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogSpecificLanguageAnalysis
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkMoreSpecific.AibkMoreSpecificGrammarActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The analysis charts of grammar topics and language abilities, and the list of all grammar topics. */
@RunWith(RobolectricTestRunner::class)
class SpecificAnalysisTest : BackendTest() {

    /**
     * Each sub-topic has RecommendationIndex 2.5, while the topic in setUp has 3. The star bar
     * checks below tell the two apart.
     */
    private fun sub(id: String, name: String) = """{"IsChecked":false,"IsWeak":true,"MasteryLevel":1,
        "RecommendationIndex":2.5,"ScoreRate":0.5,"SubTopicID":"$id","SubTopicName":"$name","TestLevel":1}"""

    /**
     * PassScore 60 is the value the pass-line data set is expected to repeat once per point.
     * UniqueCode reuses the name, so the points stay distinct.
     */
    private fun klg(name: String, code: String, study: Boolean, score: Double) = """{"Name":"$name","ImportCode":"$code",
        "Isstudy":$study,"CognitionScore":$score,"PassScore":60,"UniqueCode":"$name"}"""

    @Before
    fun setUp() {
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ONEONONE_URL = backend.baseUrl
        data["api/PaperInfo/GetPaperInit.json"] = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperName":"作业"}}"""
        // Empty difficulty and template lists are enough here, because these tests never generate.
        data["api/PaperInfo/GetExceedList.json"] = """{"Code":1,"Message":"","Data":[]}"""
        data["api/Templet/GetTempletBriefList.json"] = """{"Code":1,"Message":"","Data":[]}"""
        data["api/Gram/GetTopicList.json"] = """{"Code":1,"Message":"","Data":[{"IsWeak":true,"MasteryLevel":1,
            "RecommendationIndex":3,"ScoreRate":0.5,"TestLevel":1,"TopicID":"T1","TopicName":"时态",
            "SubTopicList":[${sub("S12", "一般现在时")},${sub("S13", "一般过去时")}]}]}"""
        // Knowledge points only for S12, with cognition scores 40 and 75, which become the
        // expected chart values.
        data["api/Gram/GetTopicKlg.json"] = """{"Code":1,"Message":"","Data":[{"TopicID":"S12","KlgList":[
            {"Name":"be动词","CognitionScore":40,"ScoreRate":0.4,"TestRate":0.5,"UniqueCode":"K1"},
            {"Name":"实义动词","CognitionScore":75,"ScoreRate":0.7,"TestRate":0.5,"UniqueCode":"K2"}]}]}"""
    }

    /**
     * layer 0 opens the grammar topics and layer 1 the language abilities, both in
     * RvSpecificChoose.
     */
    private fun open(layer: Int): AibkGeneratePaperActivity {
        val a = Robolectric.buildActivity(AibkGeneratePaperActivity::class.java,
            Intent().putExtra("Layer", layer).putExtra("StuID", "STU1")).setup().get()
        assertTrue(idle { a.findViewById<RecyclerView>(R.id.RvSpecificChoose).adapter != null })
        return a
    }

    /**
     * Reads the y values of data set number set in order. Index 0 holds the scores and index 1 the
     * pass line.
     */
    private fun scores(chart: LineChart, set: Int) = chart.data.getDataSetByIndex(set).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } }

    /**
     * Uses the last GetTopicKlg request, so it reflects the most recent dialog this test opened.
     */
    private fun topics() = JSONObject(sent("api/Gram/GetTopicKlg").last().body).getString("TopicIds")

    @Test
    fun grammarTopicAnalysisChartsItsKnowledgePoints() {
        val a = open(0)
        row(a, R.id.RvSpecificChoose, R.id.BtnAnalysis).performClick()
        assertTrue(idle { ShadowDialog.getLatestDialog() is DialogSpecificGrammarAnalysis })
        // Analysing the first sub-topic row sends only its ID, S12.
        assertEquals("S12", topics())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(40f, 75f), scores(dialog.findViewById(R.id.LineChartAnalysis), 0))
        assertEquals(3, dialog.findViewById<RatingBar>(R.id.RecommendStarBar).numStars)
        // The expected 3 stars match the topic's RecommendationIndex and the 2.5 rating matches
        // the sub-topic's, with a tolerance of 0.1.
        assertEquals(2.5f, dialog.findViewById<RatingBar>(R.id.RecommendStarBar).rating, 0.1f)
    }

    @Test
    fun languageAbilityAnalysisChartsStudiedPointsAgainstThePassLine() {
        data["api/Lang/GetAllAbilityBaseInfo.json"] = """{"Code":1,"Message":"","Data":[
            {"IsChecked":false,"CognitionAbility":2,"CognitionEfficiency":2,"LangID":"L1","LangName":"阅读","LangScoreRate":"60","Mastery":0.6,"RecommendationIndex":"3"},
            {"IsChecked":false,"CognitionAbility":2,"CognitionEfficiency":2,"LangID":"L2","LangName":"听力","LangScoreRate":"50","Mastery":0.5,"RecommendationIndex":"3"}]}"""
        // Three points are studied: 主旨 and 细节 with code A, and 推理 with code B. 词义 with code C is
        // not studied and is expected to be left out of both charts.
        data["api/Lang/GetLangKlgList.json"] = """{"Code":1,"Message":"","Data":{"RecommendationIndex":3,"KlgList":[
            ${klg("主旨", "A", true, 50.0)},${klg("细节", "A", true, 80.0)},${klg("推理", "B", true, 70.0)},${klg("词义", "C", false, 0.0)}]}}"""
        val a = open(1)
        row(a, R.id.RvSpecificChoose, R.id.BtnCheckDetails).performClick()
        assertTrue(idle { ShadowDialog.getLatestDialog() is DialogSpecificLanguageAnalysis })
        // Tapping the first row's details button sends the first ability's LangID, L1.
        assertTrue(sent("api/Lang/GetLangKlgList")[0].body.contains("\"LangID\":\"L1\""))
        val dialog = ShadowDialog.getLatestDialog()
        val often = dialog.findViewById<LineChart>(R.id.LineChartAnalysis1)
        assertEquals(listOf(50f, 80f), scores(often, 0))
        // The pass line repeats PassScore 60 once for each of the two code A points.
        assertEquals(listOf(60f, 60f), scores(often, 1))
        assertEquals(listOf(70f), scores(dialog.findViewById(R.id.LineChartAnalysis2), 0))
        assertEquals("常考知识点(2)", dialog.findViewById<TextView>(R.id.TvCkzsd).text.toString())
        assertEquals("不常考知识点(0)", dialog.findViewById<TextView>(R.id.TvBckzsd).text.toString())
        // The single unstudied point, 词义, gives the count of 1 in the bottom message.
        assertEquals("上图显示已复习知识点，剩余未复习知识点1个未展示。", dialog.findViewById<TextView>(R.id.TvBottomMessage).text.toString())
    }

    @Test
    fun allGrammarTopicsAreListedAndAnalysedTogether() {
        val a = open(0)
        a.findViewById<View>(R.id.TvMoreSpecific).performClick()
        val next = shadowOf(a).nextStartedActivity
        // The all-topics screen is built from the intent the generate screen started, so the
        // intent extras it reads come from that screen.
        val more = Robolectric.buildActivity(AibkMoreSpecificGrammarActivity::class.java, next).setup().get()
        assertEquals("时态", (row(more, R.id.RvMoreSpecific, R.id.TvTopicGrammarName) as TextView).text.toString())
        row(more, R.id.RvMoreSpecific, R.id.TvCheckAllSpecific).performClick()
        // Checking all on the topic row of the second screen is expected to mark every sub-topic
        // in the generate screen's own list.
        assertTrue(a.templetGrammarSpecificListInfor!![0].subTopicList.all { it.isChecked })
        row(more, R.id.RvMoreSpecific, R.id.TvCheckAnalysis).performClick()
        assertTrue(idle { ShadowDialog.getLatestDialog() is DialogSpecificGrammarAnalysis })
        // With both sub-topics checked, the analysis request joins their IDs with a vertical bar.
        assertEquals("S12|S13", topics())
        assertEquals(3, ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.RecommendStarBar).numStars)
        more.findViewById<View>(R.id.IvBack).performClick()
        // Going back is expected to set result code 101 on the all-topics screen.
        assertEquals(101, shadowOf(more).resultCode)
    }
}
