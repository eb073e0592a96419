/*
 * Opens a student's paper analysis the way the app does and checks the score header, the
 * answer-sheet row and the hand-off to one question's analysis. The backend answers
 * GetStudentPaperAnalysis with a sheet holding one single-choice type of one question. open starts
 * a bare Activity and calls AibkAnalysisAnswerSheetActivity.launch from it. It then builds the
 * sheet from the intent that launch started, so every test sees the extras launch really puts in.
 * openQuestion lays out the nested answer-sheet lists by hand and taps the first question. The
 * last test swaps in FinishSendsResult as the Activity shadow so it can read the result the
 * analysis sets on back.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.quesJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/** One student's score sheet for a paper, and from it that student's analysis. */
@RunWith(RobolectricTestRunner::class)
class StudentScoreSheetTest : BackendTest() {

    /**
     * The sheet scores 8 of 10, with a class average of 7 and a highest score of 9. Its only type
     * is A, holding Q1, whose single child was scored 8. openQuestion expects that type's row to
     * read '一、单选题（得8分，共10分）', built from this type's name, EvalScore 8 and TotalScore 10.
     */
    private val sheet = """{"Code":1,"Message":"","Data":{"AverageScore":"7","FullScore":"10","PaperScoreRate":"80",
        "Duration":0,"HighestScore":"9","ObjectiveFullScore":10,"ObjectiveScore":8,"PaperID":"P1","Score":"8",
        "State":1,"SubjectiveFullScore":0,"SubjectiveScore":0,"TypeList":[{"EvalScore":"8","GenreID":0,"GenreName":"",
        "QuesAnswerList":[{"QuesID":"Q1","Index":1,"Comment":"","Duration":0,"IsScanAnswer":false,"ScoreRate":"0.8",
        "ScoreRateIndex":"1","State":2,"ChildAnswerList":[{"AudioPath":"","ChildIndex":0,"EvalScore":"8","ImagePath":"",
        "ScoreRate":0.8,"SortIndexType":0,"State":2,"StuAnswer":"A","TotalScore":10.0,"WrittingAnswerType":0,"ItemList":[]}]}],
        "QuesDetailList":[${quesJson("A", "Q1", "1")}],"QuesList":[{"Index":1,"QuesID":"Q1","SortIndexList":[
        {"Score":8,"ScoreRate":0.8,"SortIndex":"1","State":2}]}],"TotalScore":"10","TypeIndex":1,"TypeName":"单选题",
        "TypeNo":"A"}]}}"""

    private fun open(): Activity {
        // Set before the page is created, so the request the page makes on setup goes to the test
        // backend and gets the sheet stored on the next line.
        Ext.PLATFORM_URL = backend.baseUrl
        data["api/Achievement/GetStudentPaperAnalysis.json"] = sheet
        // The bare Activity serves only as the caller. launch runs exactly as it would from
        // another screen, and its started intent carries the student S1, paper P1 and the other
        // extras the sheet reads.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AibkAnalysisAnswerSheetActivity.launch(activity, "S1", "李雷", "P1", "卷一", "套一", "T1")
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(AibkAnalysisAnswerSheetActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheStudentsScoreWithClassAverageAndMaximum() {
        val a = open()
        // Right after setup the average button is not shown yet. It appears only once the analysis
        // has arrived, which the next line waits for by running the looper until the button's text
        // starts with its caption.
        assertFalse(a.findViewById<View>(R.id.BtnClassAverageScore).isShown)
        assertTrue(idle(100) { a.findViewById<TextView>(R.id.BtnClassAverageScore).text.startsWith("班级平均分") })
        assertTrue(a.findViewById<View>(R.id.BtnClassAverageScore).isShown && a.findViewById<View>(R.id.BtnClassHighestScore).isShown)
        // Exactly one analysis request went out, and its query names the student id given to
        // launch.
        assertTrue(sent("api/Achievement/GetStudentPaperAnalysis").single().query!!.contains("StuID=S1"))
        // AverageScore 7 and HighestScore 9 from the response each follow their caption after a
        // single space.
        assertEquals("班级平均分 7", a.findViewById<TextView>(R.id.BtnClassAverageScore).text.toString())
        assertEquals("班级最高分 9", a.findViewById<TextView>(R.id.BtnClassHighestScore).text.toString())
        // FullScore is shown as sent, '10'.
        assertEquals("10", a.findViewById<TextView>(R.id.TvFullScore).text.toString())
    }

    /** As on a device, finishing a page hands the calling page the result set until then. */
    @Implements(Activity::class)
    class FinishSendsResult : ShadowActivity() {
        /**
         * Holds the result code and intent that were set when finish first ran; it is null until
         * then.
         */
        var sent: Pair<Int, Intent?>? = null
        /**
         * Robolectric calls this in place of Activity.finish for activities under this shadow.
         * super.finish keeps ShadowActivity's own finishing behaviour.
         */
        @Implementation
        override fun finish() {
            // Only the first finish records a result, so a later finish during closing cannot
            // replace the result set on back.
            if (sent == null) sent = resultCode to resultIntent
            super.finish()
        }
    }

    /**
     * Robolectric runs no layout pass on its own, so the outer list and the type row's inner list
     * are measured and laid out by hand. Without this, findViewHolderForAdapterPosition returns
     * null and there is nothing to tap.
     */
    private fun openQuestion(a: Activity) {
        val rv = a.findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
        idle(100) { rv.adapter != null }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("一、单选题（得8分，共10分）", row.findViewById<TextView>(R.id.TvTypeInfor).text.toString())
        val child = row.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        child.measure(0, 0); child.layout(0, 0, 1000, 500)
        child.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
    }

    @Test
    fun aQuestionOfTheSheetOpensTheAnalysis() {
        val a = open()
        openQuestion(a)
        // The tap starts AibkPaperAnalysisActivity with the tapped question's SortIndex, '1',
        // taken from the sheet's SortIndexList.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AibkPaperAnalysisActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("SortIndex"))
    }

    /** Back on a question's analysis returns to the sheet with result 100 and the question's type row. */
    @Test
    @Config(shadows = [FinishSendsResult::class])
    fun backOnTheAnalysisReturnsTheTypeToTheSheet() {
        val a = open()
        openQuestion(a)
        // The analysis is started for a result with request code 1.
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(1, next.requestCode)
        val analysis = Robolectric.buildActivity(AibkPaperAnalysisActivity::class.java, next.intent).setup().get()
        analysis.onBackPressed()
        // Shadow.extract returns FinishSendsResult only because @Config installed it for this
        // test. sent is non-null only if the back press reached finish.
        val (code, result) = Shadow.extract<FinishSendsResult>(analysis).sent!!
        assertEquals(100, code)
        // TypeListPosition 0 is the position of Q1's type row, the row the test tapped in.
        assertEquals(0, result!!.getIntExtra("TypeListPosition", -1))
    }
}
