/*
 * Serves a class evaluation with one type and one question for paper P1, and checks the screen
 * opened through AibkPaperEvaluationActivity.launch. The request must carry the paper ID, the
 * pager must have one page, and the title and type header must come from the reply.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A paper's class evaluation, question by question with the class's results. */
@RunWith(RobolectricTestRunner::class)
class PaperEvaluationTest : BackendTest() {

    /**
     * One single-choice question Q1 whose option A was chosen by 3 students, a rate of 75.
     * PaperName 卷一 and SetName 套一 produce the expected title 卷一(套一)的讲评.
     */
    private val comment = """{"Code":1,"Message":"","Data":{"PaperName":"卷一","SetName":"套一","TempletID":"","SetID":"",
        "TypeList":[{"EvalType":0,"GenreID":0,"GenreName":"","TypeIndex":1,"TypeName":"单选题","TypeNo":"A",
        "QuesDetailList":[{"QuesID":"Q1","QuesBody":"Single choice part","Resource":"","ChildList":[{"ChildAnalysis":"","ChildAsk":"<p>Q1</p>","ChildOptionList":[{"Option":"yes",
        "OptionIndex":"A","ShowType":0,"StuCount":"3","Rate":"75"}],"ItemList":[{"ItemAnswer":"A","ItemSortIndex":"1",
        "SortIndex":"1"}]}]}],"QuesList":[{"Index":1,"QuesID":"Q1","ScoreRate":"0.75","IsComment":false,
        "SortScoreRateList":[{"Score":2.0,"ScoreRate":"0.75","SortIndex":"1"}]}]}]}}"""

    @Test
    fun showsTheClassEvaluationQuestionByQuestion() {
        Ext.PLATFORM_URL = backend.baseUrl
        data["api/Achievement/GetPaperComment.json"] = comment
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The intent launch starts is taken from the start activity's shadow and used to build the
        // evaluation screen by hand.
        AibkPaperEvaluationActivity.launch(start, "P1", "T1", 1)
        val a = Robolectric.buildActivity(AibkPaperEvaluationActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        assertTrue(waitFor { a.findViewById<ViewPager>(R.id.VpEvaluation).adapter != null })
        assertTrue(sent("api/Achievement/GetPaperComment").single().query!!.contains("PaperID=P1"))
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpEvaluation).adapter!!.count)
        assertEquals("卷一(套一)的讲评", a.findViewById<TextView>(R.id.TvPaperName).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.TvQuesInfor).text.contains("单选题"))
    }
}
