/*
 * Robolectric tests of the paper score screen against a stub backend. Each test registers answers
 * in data, opens CheckScoreActivity for set T1 and paper P1, and waits for the asynchronous
 * requests. It then checks the view model, the chart, the score and question lists, the screens
 * opened from rows, and the export flow with its dialog, download, share and toasts.
 */
package brideZa

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.newBarChart.CheckScoreBarChart
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AibkAnalysisAnswerSheetActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation.AibkSingleQuesEvaluationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** A paper's scores, a student's analysis from there, and the score-sheet export. */
@RunWith(RobolectricTestRunner::class)
class CheckScoreTest : BackendTest() {

    /**
     * One student in the top grade band with a score of 88; the analysis below embeds this student
     * as the only entry of StuScoreList.
     */
    private val stu = """{"AnswerLength":"20分","ObjectiveScore":"60","Rank":"1","Score":"88","ScoreRate":"88",
        "Section":"优秀","StuID":"S1","StuName":"李雷","SubjectiveScore":"28"}"""
    /**
     * One submitted and one unsubmitted student, an average of 88, and one question type holding
     * the single question Q1. GenreName is null, so the type name is what reaches the evaluation
     * screen.
     */
    private val analysis = """{"Code":1,"Message":"","Data":{"AvgScore":"88","BestRate":"100%","CompleteEvalCount":1,
        "NoSubmitCount":1,"PaperID":"P1","PaperName":"卷一","SetName":"套一","SetID":"T1","PassRate":"100%",
        "StuScoreList":[$stu],"SubmitCount":1,"TopScore":"88","TotalStuNum":2,"TypeScoreRateList":[{"AnswerLength":"5",
        "AvgScore":"8","GenreID":"","GenreName":null,"Proportion":"10","QuesScoreRateList":[{"AnswerLength":"5",
        "AvgScore":"8","QuesID":"Q1","ScoreRate":"80","SortIndex":"1","TotalScore":"10"}],"ScoreRate":"80",
        "TotalScore":"10","TypeIndex":1,"TypeName":"单选题","TypeNo":"A"}]}}"""

    @Before
    fun urls() {
        // API paths live under api/ on the stub backend and platform paths at its root, matching
        // the keys used in data and sent.
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.COURSE_CLASSID = "CC1"
    }

    /**
     * Passes the set id, paper id and paper name that the screen reads; setup() runs the activity
     * through to resumed.
     */
    private fun screen() = Robolectric.buildActivity(CheckScoreActivity::class.java, Intent(context, CheckScoreActivity::class.java)
        .putExtra("setId", "T1").putExtra("paperId", "P1").putExtra("paperName", "卷一")).setup()

    private fun open(): CheckScoreActivity = screen().get()

    /**
     * Waits until the adapter has items, then measures and lays the list out by hand, because
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private fun rows(a: CheckScoreActivity, id: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv
    }

    @Test
    fun showsScoresBandsAndQuestionStats() {
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        val a = open()
        val rv = rows(a, R.id.rv_analysis)
        // The analysis is requested exactly once, with PaperID=P1 in its query.
        assertTrue(sent("api/Achievement/GetPaperAnalysis").single().query!!.contains("PaperID=P1"))
        // submitNum comes from SubmitCount, and avgNum comes from AvgScore.
        assertEquals("1", a.viewModel.submitNum.get())
        assertEquals("88", a.viewModel.avgNum.get())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.statistical_chart).visibility)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("李雷", row.findViewById<TextView>(R.id.name_tv).text.toString())
        assertEquals("优秀", row.findViewById<TextView>(R.id.state_tv).text.toString())
        assertEquals(1, a.findViewById<RecyclerView>(R.id.rv_subject).adapter!!.itemCount)
    }

    @Test
    fun aRecreatedScreenCountsEachStudentOnce() {
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        val screen = screen()
        assertTrue(waitFor { screen.get().viewModel.avgNum.get() == "88" })
        // The second answer differs only in its average, so seeing 90 shows that the new request's
        // result reached the recreated screen.
        data["api/Achievement/GetPaperAnalysis.json"] = analysis.replace("\"AvgScore\":\"88\"", "\"AvgScore\":\"90\"")
        screen.recreate() // the kept view model hands the last result to the new screen, then the new request's
        assertTrue(waitFor { screen.get().viewModel.avgNum.get() == "90" })
        val bars = screen.get().findViewById<CheckScoreBarChart>(R.id.statistical_chart).data.getDataSetByIndex(0)
        // The four grade bars must count the single student once, in the first band. A 2 there
        // would mean the kept result and the new one were both counted.
        assertEquals(listOf(1f, 0f, 0f, 0f), (0 until 4).map { bars.getEntryForIndex(it).y })
    }

    @Test
    fun studentRowOpensTheirAnalysis() {
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        val a = open()
        rows(a, R.id.rv_analysis).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AibkAnalysisAnswerSheetActivity::class.java.name, next.component!!.className)
        assertEquals("S1", next.getStringExtra("StuID"))
        // The rest of the row's context passes through from the analysis answer.
        assertEquals(listOf("李雷", "P1", "卷一", "套一", "T1"),
            listOf("StuName", "PaperID", "PaperName", "SetName", "SetID").map { next.getStringExtra(it) })
    }

    @Test
    fun questionRowOpensItsEvaluation() {
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        val a = open()
        val type = rows(a, R.id.rv_subject).findViewHolderForAdapterPosition(0)!!.itemView
        // Clicks the type header, then lays out and taps the first row of the nested question
        // list.
        type.findViewById<View>(R.id.subject_cl).performClick()
        val ques = type.findViewById<RecyclerView>(R.id.subject_rv)
        ques.measure(0, 0); ques.layout(0, 0, 1000, 500)
        ques.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AibkSingleQuesEvaluationActivity::class.java.name, next.component!!.className)
        // TypeNo is A, and GenreName carries the type name because the fixture's GenreName is
        // null.
        assertEquals(listOf("P1", "Q1", "A", "单选题"),
            listOf("PaperID", "QuesID", "TypeNo", "GenreName").map { next.getStringExtra(it) })
    }

    @Test
    fun exportDownloadsTheSheetAndSharesIt() {
        // Mounted storage and the write permission let the downloaded sheet be saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(context as android.app.Application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        // The export answer's Data gives the sheet's location, and data answers Export/P1.xls with
        // a small body.
        data["api/Paper/ExportStuPaperScores.json"] = """{"Code":1,"Message":"","Data":"{base}Export/P1.xls"}"""
        data["Export/P1.xls"] = "sheet"
        val a = open()
        a.findViewById<TextView>(R.id.output_tv).performClick()
        assertTrue(a.exportDialog.isShowing)
        assertTrue(waitFor { shadowOf(a).peekNextStartedActivity() != null })
        // The started activity wraps the share intent in EXTRA_INTENT, as a chooser intent does.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(sent("Export/P1.xls").isNotEmpty())
        assertTrue(waitFor { !a.exportDialog.isShowing })
    }

    @Test
    fun anExportThatCannotBeSavedClosesAndSaysSo() {
        // With storage unmounted, the sheet cannot be saved; the dialog must still close and the
        // failure toast must appear.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED)
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        data["api/Paper/ExportStuPaperScores.json"] = """{"Code":1,"Message":"","Data":"{base}Export/P1.xls"}"""
        val a = open()
        a.findViewById<TextView>(R.id.output_tv).performClick()
        assertTrue(a.exportDialog.isShowing)
        assertTrue(waitFor { !a.exportDialog.isShowing })
        assertEquals("导出失败", toast())
    }

    @Test
    fun exportAsksForTheScoreSheet() {
        data["api/Achievement/GetPaperAnalysis.json"] = analysis
        // A Code of 0 fails the export. The answer's Message is shown as a toast, and no dialog is
        // left open.
        data["api/Paper/ExportStuPaperScores.json"] = """{"Code":0,"Message":"无数据","Data":""}"""
        val a = open()
        a.findViewById<TextView>(R.id.output_tv).performClick()
        assertTrue(waitFor { sent("api/Paper/ExportStuPaperScores").isNotEmpty() })
        assertTrue(sent("api/Paper/ExportStuPaperScores").single().query!!.contains("P1"))
        assertTrue(waitFor { toast() == "无数据" })
        assertFalse(a.exportDialog.isShowing)
    }

    @Test
    fun errorAnswerShowsEmptyChart() {
        // A failed analysis answer with null Data must leave the empty-state image visible.
        data["api/Achievement/GetPaperAnalysis.json"] = """{"Code":0,"Message":"失败","Data":null}"""
        val a = open()
        waitFor { sent("api/Achievement/GetPaperAnalysis").isNotEmpty() && a.findViewById<View>(R.id.empty_iv).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.empty_iv).visibility)
    }
}
