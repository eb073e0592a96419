package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.RemindDialog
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

/** P6: marking a paper's subjective answers, the answer sheet and the unsaved-marks reminder. */
@RunWith(RobolectricTestRunner::class)
class QuesMarkTest : BackendTest() {

    private fun ques(id: String, no: String) =
        """{"Index":$no,"QuesID":"$id","QuesIndexName":"$no","SortIndexList":[{"IsEval":false,"Score":5.0,"SortIndex":"$no"}]}"""

    private val paper = """{"Code":1,"Message":"","Data":{"CourseClassName":"一班","PaperID":"P1","PaperName":"卷一",
        "CurrentIndex":0,"SetID":"T1","SetName":"套一","TypeList":[{"GenreID":0,"GenreName":"","IsRandomEval":false,
        "QuesList":[${ques("Q1", "1")},${ques("Q2", "2")}],"TypeIndex":1,"TypeName":"简答题","TypeNo":"Q"}]}}"""

    @Before
    fun urls() {
        Ext.PLATFORM_URL = backend.baseUrl
        data["api/PaperEval/GetPaperForEval.json"] = paper
        data["api/PaperEval/SavePaperEval.json"] = """{"Code":1,"Message":"","Data":null}"""
    }

    private fun open(): AibkQuesMarkActivity {
        val intent = Intent(context, AibkQuesMarkActivity::class.java).putExtra("setId", "T1")
            .putExtra("StuID", "").putExtra("PaperID", "P1").putExtra("PaperName", "卷一")
        val a = Robolectric.buildActivity(AibkQuesMarkActivity::class.java, intent).setup().get()
        waitFor { a.findViewById<ViewPager>(R.id.VpQuesMark).adapter != null }
        return a
    }

    @Test
    fun loadsThePaperQuestionByQuestionAndSavesMarks() {
        val a = open()
        assertTrue(sent("api/PaperEval/GetPaperForEval").single().query!!.contains("PaperID=P1"))
        assertEquals(2, a.findViewById<ViewPager>(R.id.VpQuesMark).adapter!!.count)
        assertTrue(a.findViewById<TextView>(R.id.TvQuesInfor).text.contains("简答题"))
        a.isChange = true
        a.findViewById<View>(R.id.BtnSave).performClick()
        assertTrue(waitFor { sent("api/PaperEval/SavePaperEval").isNotEmpty() })
        assertTrue(sent("api/PaperEval/SavePaperEval").single().body.contains("P1"))
    }

    @Test
    fun answerSheetJumpsToTheTappedQuestion() {
        val a = open()
        a.findViewById<View>(R.id.BtnAnswerSheet).performClick()
        val sheetIntent = shadowOf(a).nextStartedActivityForResult
        val sheet = Robolectric.buildActivity(AnswerSheetActivity::class.java, sheetIntent.intent).setup().get()
        val rv = sheet.findViewById<RecyclerView>(R.id.rv_answer_sheet)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val child = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        child.measure(0, 0); child.layout(0, 0, 1000, 500)
        child.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
        val result = shadowOf(sheet)
        assertEquals(1, result.resultIntent.getIntExtra("indexB", -1))
        shadowOf(a).receiveResult(sheetIntent.intent, result.resultCode, result.resultIntent)
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpQuesMark).currentItem)
    }

    @Test
    fun leavingWithUnsavedMarksAsksFirst() {
        val a = open()
        a.isChange = true
        a.findViewById<View>(R.id.BtnBack).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RemindDialog)
        assertTrue(!a.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        dialog.findViewById<View>(R.id.beta_confirm_button).performClick()
        assertTrue(waitFor { a.isFinishing })
        assertEquals(1, sent("api/PaperEval/SavePaperEval").size)
    }
}
