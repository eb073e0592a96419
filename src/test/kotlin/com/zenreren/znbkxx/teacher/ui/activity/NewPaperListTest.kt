/*
 * Tests the full paper list screen against one seeded page. That page holds a single date group
 * with a single paper, so the list shows a date header at position 0 and the paper at position 1.
 * `list` opens the screen with a given layer extra and waits for both rows. `paper` lays the list
 * out and returns the paper's row. The tests tap that row, its header or its buttons, then inspect
 * the intents the screen starts or the requests it sends.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brideZa.CheckScoreActivity
import com.google.android.material.chip.Chip
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation.AibkPaperEvaluationActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full paper list: filtered by type; a paper opens preview, evaluation, marking and its scores. */
@RunWith(RobolectricTestRunner::class)
class NewPaperListTest : BackendTest() {

    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.COURSE_CLASSID = "CC0901"
        CurrentUser.Token = "tk"
        // The paper has PaperID P1, SetID S1, Layer 3 and the name "Unit 3 (A)". The intent checks
        // below expect exactly these values to be passed on.
        data["api/Paper/GetMobilePaperList.json"] = """{"Code":1,"Message":"","Data":{"Count":1,"PageIndex":1,"PageSize":10,"List":[
        {"CreateTime":"2024/03/01","PaperList":[{"AverageScore":"86.5","CompleteEvalCount":20,"CreateTime":"2024-03-01 08:00:00",
        "EndTime":"2024-03-03 22:00:00","EvalCount":2,"IsCanEval":true,"FullScore":100.0,"HighestScore":"99","ImportantZsdCount":0,
        "Layer":3,"NewSubmitCount":0,"ObjectiveScore":"60","PaperID":"P1","PaperName":"Unit 3 (A)","PaperQualityAnalyze":null,
        "ReleaseClassList":[],"SetID":"S1","StartTime":"2024-03-01 08:00:00","State":3,"StuCount":32,"SubjectiveScore":"40",
        "SubmitCount":30,"TempletID":"T1","ZsdExamples":[]}]}]}}"""
    }

    private fun list(layer: Int): NewPaperListActivity {
        // The "layer" extra sets the type the list opens filtered by: 3 gives Layer=3 in the first
        // query. Tests that don't care about the type pass -1.
        val intent = Intent(context, NewPaperListActivity::class.java).putExtra("layer", layer).putExtra("finish", -1)
        val screen = Robolectric.buildActivity(NewPaperListActivity::class.java, intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_paper)
        // Two rows means the header and the paper are both in the adapter.
        assertTrue(waitFor { rv.adapter!!.itemCount == 2 })
        return screen
    }

    private fun paper(screen: NewPaperListActivity): View {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_paper)
        // The list is given a size large enough for both rows to be bound. Without this layout
        // pass, the holder lookup returns null. It runs again on every call, so rows stay bound
        // after each click.
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(1)!!.itemView
    }

    @Test
    fun listOpensWithItsTypeAndRefiltersByAnother() {
        val screen = list(3)
        // The first request carries the layer taken from the intent extra.
        assertTrue(sent("api/Paper/GetMobilePaperList")[0].query!!.contains("Layer=3"))
        screen.findViewById<View>(R.id.iv_filter).performClick()
        val filter = shadowOf(screen.application).latestPopupWindow.contentView
        assertTrue(filter.findViewById<Chip>(R.id.cp_exam).isChecked)
        // Picking the practice chip and confirming with done re-queries the list with Layer=4.
        // Opened with layer 3, the filter showed the exam chip checked.
        filter.findViewById<Chip>(R.id.cp_practice).performClick()
        filter.findViewById<View>(R.id.tv_done).performClick()
        // The check uses any because the first request, with Layer=3, is still in the record.
        assertTrue(waitFor { sent("api/Paper/GetMobilePaperList").any { it.query!!.contains("Layer=4") } })
    }

    @Test
    fun aPaperNamedWithoutBracketsShowsItsName() {
        // The reply is changed before list() opens the screen, since the list is loaded at launch.
        data["api/Paper/GetMobilePaperList.json"] = data["api/Paper/GetMobilePaperList.json"]!!.replace("Unit 3 (A)", "Unit 3")
        assertEquals("Unit 3", paper(list(3)).findViewById<TextView>(R.id.tv_papername).text.toString())
    }

    @Test
    fun aDateHeaderTapOpensNothing() {
        val screen = list(-1)
        paper(screen)
        // Position 0 is the date header, and tapping it starts no activity.
        screen.findViewById<RecyclerView>(R.id.rv_paper).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aPaperStartsPreviewEvaluationMarkingAndScores() {
        val screen = list(-1)
        // nextStartedActivity is read right after each click and takes that intent off the queue,
        // so each entry belongs to its own click. An id of 0 stands for tapping the whole row.
        val started = listOf(0, R.id.tv_mark, R.id.tv_comment, R.id.tv_detail).map { id ->
            paper(screen).let { if (id == 0) it else it.findViewById(id) }.performClick()
            shadowOf(screen).nextStartedActivity
        }
        assertEquals(listOf(AibkPaperPreviewActivity::class.java, AibkPaperEvaluationActivity::class.java,
            AibkQuesMarkActivity::class.java, CheckScoreActivity::class.java).map { it.name }, started.map { it.component!!.className })
        // Destructured in click order: row, mark, comment, detail.
        val (preview, evaluation, marking, scores) = started
        assertEquals(listOf("P1", "S1"), listOf(preview.getStringExtra("PaperID"), preview.getStringExtra("SetID")))
        assertEquals(listOf("P1", "S1", 3), listOf(evaluation.getStringExtra("PaperID"), evaluation.getStringExtra("SetID"),
            evaluation.getIntExtra("Layer", 0)))
        // The extra keys differ by screen. Preview and evaluation use "SetID", marking uses
        // "setId", and scores uses lower-case "paperId", "setId", "layer" and "paperName".
        assertEquals(listOf("P1", "S1", "Unit 3 (A)"), listOf(marking.getStringExtra("PaperID"), marking.getStringExtra("setId"),
            marking.getStringExtra("PaperName")))
        assertEquals(listOf("P1", "S1", 3, "Unit 3 (A)"), listOf(scores.getStringExtra("paperId"), scores.getStringExtra("setId"),
            scores.getIntExtra("layer", 0), scores.getStringExtra("paperName")))
    }
}
