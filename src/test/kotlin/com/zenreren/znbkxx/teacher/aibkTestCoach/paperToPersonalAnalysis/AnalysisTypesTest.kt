/*
 * Checks the per-student analysis in two ways. The first test parses a score sheet with one type
 * per entry of TYPES into PaperPerAnalysisInfor with Gson, hands it to
 * AibkPaperAnalysisActivity.launch, and walks every page. The second serves the same sheet for
 * type A alone from MobileGetPaperReportCard, opens the one-on-one score sheet, and taps a
 * question number to open that question's analysis. answer() and sheet() build the JSON, and
 * quesJson supplies each type's question details.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.TYPES
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.showsStem
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.quesJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** One student's analysis question by question for every type, and the one-on-one score sheet. */
@RunWith(RobolectricTestRunner::class)
class AnalysisTypesTest : BackendTest() {

    /**
     * One fully scored answer for question id. Type U gets its own StuAnswer string, and every
     * other type answers A.
     */
    private fun answer(id: String, no: String) = """{"QuesID":"$id","Index":1,"Comment":"好","Duration":0,"IsScanAnswer":false,
        "ScoreRate":"1","ScoreRateIndex":"1","State":2,"ChildAnswerList":[{"AudioPath":"","ChildIndex":0,"EvalScore":"1",
        "ImagePath":"","ScoreRate":1.0,"SortIndexType":0,"State":2,"StuAnswer":"A","TotalScore":1.0,"WrittingAnswerType":0,
        "ItemList":[{"AudioPath":"","EvalScore":"1","ImagePath":"","ItemAskList":[],"ItemIndex":0,"ScoreRate":1.0,"State":2,
        "StuAnswer":"${if (no == "U") "1*|1*|goes@|goes" else "A"}","TotalScore":1.0,"WrittingAnswerType":0}]}]}"""

    /**
     * Full score 10, student score 8, class average 7, highest 9. For entry i the type holds
     * question Qi at sort index i+1 worth 1 point, so types A then B give Q0 at 1 and Q1 at 2.
     */
    private fun sheet(types: List<String>) = """{"AverageScore":"7","FullScore":"10","PaperScoreRate":"80","Duration":0,
        "HighestScore":"9","ObjectiveFullScore":10,"ObjectiveScore":8,"PaperID":"P1","Score":"8","State":1,
        "SubjectiveFullScore":0,"SubjectiveScore":0,"TypeList":[${types.mapIndexed { i, no -> """{"EvalScore":"1",
        "GenreID":0,"GenreName":"","TotalScore":"1","TypeIndex":${i + 1},"TypeName":"$no","TypeNo":"$no",
        "QuesAnswerList":[${answer("Q$i", no)}],"QuesDetailList":[${quesJson(no, "Q$i", "${i + 1}")}],"QuesList":[{"Index":1,
        "QuesID":"Q$i","SortIndexList":[{"Score":1.0,"ScoreRate":1.0,"SortIndex":"${i + 1}","State":2}]}]}""" }
        .joinToString(",")}]}"""

    @Test
    fun everyTypesAnalysisPageShowsTheQuestion() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Any {base} placeholder is replaced by the backend address here, because this sheet is
        // handed to the screen directly and is not served.
        val json = sheet(TYPES).replace("{base}", backend.baseUrl)
        // stuId is set on the parsed object, since the sheet JSON has no student field.
        val info = Gson().fromJson(JsonParser.parseString(json), PaperPerAnalysisInfor::class.java).also { it.stuId = "S1" }
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        AibkPaperAnalysisActivity.launch(start, "P1", "卷", "套", "1", info)
        val a = Robolectric.buildActivity(AibkPaperAnalysisActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val vp = a.findViewById<ViewPager>(R.id.VpAnalysis)
        // The title combines the paper name 卷 and set name 套 passed to launch.
        assertEquals("卷(套)的详情", a.findViewById<TextView>(R.id.TvPaperName).text.toString())
        assertEquals(TYPES.size, vp.adapter!!.count)
        TYPES.forEachIndexed { i, no ->
            vp.currentItem = i
            // The page is selected before its fragment is taken, so the shared header describes
            // page i.
            val page = (vp.adapter as FragmentPagerAdapter).getItem(i)
            assertTrue(no, idle(100) { page.view != null })
            assertTrue(no, a.findViewById<TextView>(R.id.TvQuesInfor).text.contains(no))
            if (no != "P") page.requireView().findViewById<TextView>(R.id.TvSourceFrom)
                ?.let { assertEquals(no, "来源: src Q$i", it.text.toString()) }
            // Only type A's stem is checked, and on an analysis page the 讲评 button must be hidden.
            if (no == "A") assertTrue(showsStem(page.requireView(), "Q$i") &&
                !page.requireView().findViewById<View>(R.id.BtnEvaluationQues).isShown)
        }
    }

    @Test
    fun theOneOnOneScoreSheetShowsTheStudentsScoreAndOpensAQuestion() {
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ONEONONE_URL = backend.baseUrl
        // Here the same sheet is wrapped in the Code/Message/Data envelope, because it is fetched
        // rather than passed in.
        data["api/PaperAchievement/MobileGetPaperReportCard.json"] = """{"Code":1,"Message":"","Data":${sheet(listOf("A"))}}"""
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Student S1 named 李雷 and paper P1 named 卷; the student's name produces 李雷同学的得分.
        AibkAnalysisAnswerSheetActivity_1v1.launch(start, "S1", "李雷", "P1", "卷")
        val a = Robolectric.buildActivity(AibkAnalysisAnswerSheetActivity_1v1::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
        assertTrue(idle(100) { rv.adapter != null })
        assertTrue(sent("api/PaperAchievement/MobileGetPaperReportCard").single().query!!.contains("PaperID=P1"))
        assertEquals("李雷同学的得分", a.findViewById<TextView>(R.id.TvMyScoreRate).text.toString())
        // FullScore 10 comes straight from sheet().
        assertEquals("10", a.findViewById<TextView>(R.id.TvFullScore).text.toString())
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.LlClassScore).visibility) // no class average one-on-one
        // Lay out the outer list, then the inner one, so that type row 0 and its first number
        // button both have view holders.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val child = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        child.measure(0, 0); child.layout(0, 0, 1000, 500)
        child.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AibkPaperAnalysisActivity::class.java.name, next.component!!.className)
        // The tapped number passes on SortIndex 1, the sort index sheet() gives the first type's
        // question.
        assertEquals("1", next.getStringExtra("SortIndex"))
    }
}
