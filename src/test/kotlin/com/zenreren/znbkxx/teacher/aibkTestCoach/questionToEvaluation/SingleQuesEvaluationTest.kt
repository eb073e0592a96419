/*
 * Opens the single-question evaluation for Q1 of paper P1 through its launch helper. The question
 * has one child, whose option A shows StuCount 3 and Rate 75. The test checks the source line, the
 * request, the title, the answer pager and the stem's html.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.asked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A single question's evaluation with the class's answers. */
@RunWith(RobolectricTestRunner::class)
class SingleQuesEvaluationTest : BackendTest() {

    private val detail = """{"Code":1,"Message":"","Data":{"QuesID":"Q1","QuesBody":"Single choice part","Resource":"2023真题",
        "ChildList":[{"ChildAnalysis":"","ChildAsk":"<p>Pick one</p>","ChildOptionList":[{"Option":"yes","OptionIndex":"A","ShowType":0,"StuCount":"3",
        "Rate":"75"}],"ItemList":[{"ItemAnswer":"A","ItemSortIndex":"1","SortIndex":"1"}]}]}}"""

    @Test
    fun showsTheQuestionWithTheClassResults() {
        Ext.PLATFORM_URL = backend.baseUrl
        data["api/Achievement/GetQuesComment.json"] = detail
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        AibkSingleQuesEvaluationActivity.launch(start, "P1", "Q1", "A", "单项选择")
        val a = Robolectric.buildActivity(AibkSingleQuesEvaluationActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Looked up on the whole activity, so the source line is found wherever the question page
        // puts it.
        val source = { a.findViewById<TextView>(R.id.TvSourceFrom)?.text?.toString() }
        // Polls in 100 ms looper steps until Resource appears as '来源: 2023真题'.
        assertTrue(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); source() == "来源: 2023真题" })
        assertTrue(sent("api/Achievement/GetQuesComment").single().query!!.contains("QuesID=Q1"))
        assertEquals("单项选择", a.findViewById<TextView>(R.id.STvQuesName).text.toString())
        // VpAnswer holds one page here; the question has one child.
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpAnswer).adapter!!.count)
        // asked is given the decor view, so wv_ask is found anywhere in the window. The body must
        // come before the child's ask.
        assertTrue(Regex("Single choice part.*Pick one").containsMatchIn(asked(a.window.decorView)))
    }
}
