/*
 * Walks the grammar special-homework flow against the test backend. setUp supplies the paper init,
 * one difficulty, one topic with sub-topic S12, one template TP1 and the start call. generate
 * opens the screen, picks one row from each of the three lists, taps the generate button and
 * checks the query of StartSelected. The two main tests then differ only in the progress answer:
 * one expects the review screen to open, the other keeps the progress dialog up and gives up. The
 * last two tests check that a missing difficulty and a failed init stop the flow.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogGenerateTestpaperProgress
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.AibkTestPaperReviewActvity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Grammar special homework: template, difficulty and topic, generation progress, review or give up. */
@RunWith(RobolectricTestRunner::class)
class AibkGeneratePaperTest : BackendTest() {

    @Before
    fun setUp() {
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ONEONONE_URL = backend.baseUrl
        // PaperID P1 from the init answer has to come back in StartSelected, in the review intent
        // and in DelPaper.
        data["api/PaperInfo/GetPaperInit.json"] = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperName":"语法作业"}}"""
        // The difficulty row's Level 2 is what the StartSelected query is expected to carry as
        // Level=2.
        data["api/PaperInfo/GetExceedList.json"] = """{"Code":1,"Message":"","Data":[{"IsChecked":false,"ID":1,"Level":2,
            "Max":0.8,"Min":0.6,"Name":"中等","CreateTime":0,"UpdateTime":0}]}"""
        // The sub-topic ID S12 is sent as TopicIDs, not the topic's own ID T1.
        data["api/Gram/GetTopicList.json"] = """{"Code":1,"Message":"","Data":[{"IsWeak":true,"MasteryLevel":1,
            "RecommendationIndex":3,"ScoreRate":0.5,"TestLevel":1,"TopicID":"T1","TopicName":"时态","SubTopicList":[
            {"IsChecked":false,"IsWeak":true,"MasteryLevel":1,"RecommendationIndex":3,"ScoreRate":0.5,
            "SubTopicID":"S12","SubTopicName":"一般现在时","TestLevel":1}]}]}"""
        data["api/Templet/GetTempletBriefList.json"] = """{"Code":1,"Message":"","Data":[{"IsChecked":false,"IsShow":true,
            "TempletIndex":0,"AnswerLength":40,"FullScore":100,"ItemCount":20,"Resource":0,"State":1,
            "TempletID":"TP1","TempletName":"标准模板","TempletType":6,"TypeCount":3}]}"""
        data["api/MakePaper/StartSelected.json"] = """{"Code":1,"Message":"","Data":"ok"}"""
    }

    /** Opens the grammar screen, picks difficulty, topic and template and starts generation. */
    private fun generate(): AibkGeneratePaperActivity {
        // Layer 0 gives the grammar lists. SpecificAnalysisTest opens Layer 1 for language
        // abilities.
        val intent = Intent().putExtra("Layer", 0).putExtra("StuID", "STU1")
        val a = Robolectric.buildActivity(AibkGeneratePaperActivity::class.java, intent).setup().get()
        // All three lists must have adapters before row is called, because row asserts the first
        // view holder is not null and would throw otherwise.
        assertTrue(idle { a.findViewById<RecyclerView>(R.id.RvTempletChoose).adapter != null &&
            a.findViewById<RecyclerView>(R.id.RvSpecificChoose).adapter != null &&
            a.findViewById<RecyclerView>(R.id.RvDifficultySetting).adapter != null })
        row(a, R.id.RvDifficultySetting, R.id.BtnDifficultySetting).performClick()
        row(a, R.id.RvSpecificChoose, R.id.LlGrammarSpecifiView).performClick()
        row(a, R.id.RvTempletChoose, R.id.BtnCheck).performClick()
        // The test expects the blue generate button's shadow to show once a difficulty, a topic
        // and a template are all picked.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ShadowGeneratTestPaperBlue).visibility)
        a.findViewById<View>(R.id.BtnGeneratTestPaperBlue).performClick()
        assertTrue(idle { sent("api/MakePaper/StartSelected").isNotEmpty() })
        val q = sent("api/MakePaper/StartSelected")[0].query!!
        // Passing q as the message prints the whole query when one of the four parts is missing.
        assertTrue(q, q.contains("TopicIDs=S12") && q.contains("TempletID=TP1") && q.contains("Level=2") && q.contains("PaperID=P1"))
        return a
    }

    @Test
    fun grammarHomeworkIsGeneratedAndOpensTheReview() {
        // With this progress answer, the app is expected to leave the progress dialog and open the
        // review screen.
        data["api/MakePaper/GetSelectedProgress.json"] = """{"Code":1,"Message":"","Data":"1000"}"""
        val a = generate()
        var next: Intent? = null
        // The intent is captured inside the wait, because nextStartedActivity removes it and a
        // second read would return null.
        assertTrue(idle { shadowOf(a).nextStartedActivity?.also { next = it } != null })
        assertEquals(AibkTestPaperReviewActvity::class.java.name, next!!.component!!.className)
        assertEquals("P1", next!!.getStringExtra("PaperID"))
    }

    @Test
    fun givingUpTheGenerationDeletesThePaper() {
        // With this answer the dialog stays open. Waiting for at least two progress requests shows
        // the app is still polling when Give up is tapped.
        data["api/MakePaper/GetSelectedProgress.json"] = """{"Code":1,"Message":"","Data":"40"}"""
        generate()
        assertTrue(idle { sent("api/MakePaper/GetSelectedProgress").size >= 2 })
        val dialog = ShadowDialog.getLatestDialog() as DialogGenerateTestpaperProgress
        // No DelPaper answer is set, so the test only checks that the request was sent with
        // PaperID=P1.
        dialog.findViewById<View>(R.id.BtnGiveUp).performClick()
        assertTrue(idle { sent("api/PaperInfo/DelPaper").isNotEmpty() })
        assertTrue(sent("api/PaperInfo/DelPaper")[0].query!!.contains("PaperID=P1"))
    }

    @Test
    fun generatingWithoutDifficultyOnlyAsksForIt() {
        val a = Robolectric.buildActivity(AibkGeneratePaperActivity::class.java,
            Intent().putExtra("Layer", 0).putExtra("StuID", "STU1")).setup().get()
        assertTrue(idle { a.findViewById<RecyclerView>(R.id.RvSpecificChoose).adapter != null })
        // A topic is picked but no difficulty, even though GetExceedList still lists one, so only
        // the missing difficulty can stop the generation.
        row(a, R.id.RvSpecificChoose, R.id.LlGrammarSpecifiView).performClick()
        a.findViewById<View>(R.id.BtnGeneratTestPaperBlue).performClick()
        assertEquals("请选择难度", toast())
        assertTrue(sent("api/MakePaper/StartSelected").isEmpty())
    }

    @Test
    fun failedInitShowsTheMessageAndCloses() {
        // Init failing with Code 0 is expected to close the screen and show the backend's Message.
        data["api/PaperInfo/GetPaperInit.json"] = """{"Code":0,"Message":"学生不存在","Data":null}"""
        val a = Robolectric.buildActivity(AibkGeneratePaperActivity::class.java,
            Intent().putExtra("Layer", 0).putExtra("StuID", "STU1")).setup().get()
        assertTrue(idle { a.isFinishing })
        assertEquals("学生不存在", toast())
    }
}
