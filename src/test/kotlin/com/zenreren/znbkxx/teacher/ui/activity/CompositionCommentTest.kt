/*
 * Drives the composition comment screen in Robolectric. The test seeds one detail-comment reply
 * and starts the screen through `CompositionCommentActivity.launch`. The intent that call started
 * is replayed to build the real screen, so the screen gets the extras exactly as the helper set
 * them. The test then checks the request's query, the score header and the sentence list,
 * including how it expands.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** A composition's detailed comment, its scores and its sentence comments. */
@RunWith(RobolectricTestRunner::class)
class CompositionCommentTest : BackendTest() {

    /**
     * The reply has four score categories and two sentences. The first sentence has one error
     * comment whose message holds a <b> tag; the second has none. So the list starts with two
     * rows.
     */
    private val comment = """{"Code":1,"Message":"","Data":{"Comment":"结构清楚","EvalScore":12.0,"FullScore":15.0,
        "DetailComment":{"ScoreCats":[{"Name":"词汇","ScoreRate":0.58},{"Name":"句子","ScoreRate":0.7},{"Name":"篇章","ScoreRate":0.6},
        {"Name":"内容","ScoreRate":0.9}],"Sentences":[{"Index":0,"SntOri":"I likes it.","Comment":[{"Cat":"语法",
        "Msg":"<b>likes</b> 应为 like","Type":"error"}]},{"Index":1,"SntOri":"Good.","Comment":[]}]}}}"""

    @Test
    fun showsTheScoresAndTheSentenceComments() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        data["api/PaperEval/GetDetailComment.json"] = comment
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompositionCommentActivity.launch(start, "P1", "Q1", "S1")
        val a = Robolectric.buildActivity(CompositionCommentActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // The load is asynchronous, so waitFor polls. A count of 2 means both sentences are bound
        // and their comments are still folded away.
        assertTrue(waitFor { rv.adapter!!.itemCount == 2 })
        val q = sent("api/PaperEval/GetDetailComment").single().query!!
        assertTrue(q, q.contains("PaperID=P1") && q.contains("QuesID=Q1") && q.contains("StuID=S1"))
        assertEquals("12.0", a.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("满分:15分", a.findViewById<TextView>(R.id.tv_full_sore).text.toString())
        // ScoreRate 0.58 shows as "58" and 0.9 as "90", so each rate is shown as a whole percent.
        // The other two categories are not checked.
        assertEquals("58", a.findViewById<TextView>(R.id.tv_score_vocab).text.toString())
        assertEquals("90", a.findViewById<TextView>(R.id.tv_score_about).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tv_comment).text.contains("结构清楚"))
        // Robolectric gives the list no size until it is measured and laid out. Until then
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1.I likes it.", first.findViewById<TextView>(R.id.tv_sentence).text.toString())
        first.performClick() // opens the sentence's comments
        // The one comment of the first sentence is inserted under it: 2 + 1 = 3 rows.
        assertEquals(3, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        // The category appears in brackets and the <b> tags are gone from the shown text.
        assertEquals("[语法]likes 应为 like", rv.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tv_comment).text.toString())
    }
}
