/*
 * Opens the class evaluation screen through its launch method for a chosen list of question types
 * and checks four things: each page, the answer sheet jumps, the links from a question to its
 * comment detail and its knowledge points, and the export request. comment() builds the
 * GetPaperComment reply with one type per entry and one question per type. open() serves that
 * reply and starts the screen, and page() moves the pager and waits for a page's view. a and vp
 * are set only by open() and must not be used before it.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToEvaluation

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint.AibkKnowledgeListActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.TYPES
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.showsStem
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.quesJson
import com.zenreren.znbkxx.teacher.ui.activity.CommentDetailActivity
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/** A paper's class evaluation page by page for every type; export, knowledge points and comment detail. */
@RunWith(RobolectricTestRunner::class)
class EvaluationTypesTest : BackendTest() {

    /**
     * For type index i the question is Qi with sort index i+1, and its empty ImportKlgList is
     * replaced by one point 考点i with unique code Ui. For types A then Q, the second type gets Q1,
     * 考点1 and U1.
     */
    private fun comment(types: List<String>) = """{"Code":1,"Message":"","Data":{"PaperName":"卷","SetName":"套","TempletID":"",
        "SetID":"","TypeList":[${types.mapIndexed { i, no -> """{"EvalType":0,"GenreID":0,"GenreName":"","TypeIndex":${i + 1},
        "TypeName":"$no","TypeNo":"$no","QuesDetailList":[${quesJson(no, "Q$i", "${i + 1}").replace("\"ImportKlgList\":[]",
        "\"ImportKlgList\":[{\"Code\":\"K$i\",\"Name\":\"考点$i\",\"UniqueCode\":\"U$i\"}]")}],"QuesList":[{"Index":1,"QuesID":"Q$i",
        "ScoreRate":"0.5","IsComment":true,"SortScoreRateList":[{"Score":1.0,"ScoreRate":"0.5","SortIndex":"${i + 1}"}]}]}""" }
        .joinToString(",")}]}}"""

    private lateinit var a: AibkPaperEvaluationActivity
    private lateinit var vp: ViewPager

    private fun open(types: List<String>) {
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.COMMENT_URL = backend.baseUrl
        Ext.BASE_URL = backend.baseUrl + "api/"
        // Every media source reports a length of 1000 ms, so pages that load audio find media
        // info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        data["api/Achievement/GetPaperComment.json"] = comment(types)
        // launch needs a starting activity; the intent it starts is taken from that activity's
        // shadow and used to build the evaluation screen.
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        AibkPaperEvaluationActivity.launch(start, "P1", "T1", 1)
        a = Robolectric.buildActivity(AibkPaperEvaluationActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        vp = a.findViewById(R.id.VpEvaluation)
        assertTrue(waitFor { vp.adapter != null })
    }

    /**
     * Also selects page i, so the shared TvQuesInfor header describes it; the wait's result is not
     * checked here.
     */
    private fun page(i: Int) = (vp.adapter as FragmentPagerAdapter).getItem(i).also { vp.currentItem = i; waitFor { it.view != null } }

    @Test
    fun everyTypesPageShowsItsQuestion() {
        open(TYPES)
        assertEquals(TYPES.size, vp.adapter!!.count)
        TYPES.forEachIndexed { i, no ->
            val v = page(i).requireView()
            assertTrue(no, a.findViewById<TextView>(R.id.TvQuesInfor).text.contains(no))
            // The source line is skipped for P, and for pages without a TvSourceFrom view nothing
            // is checked.
            if (no != "P") v.findViewById<TextView>(R.id.TvSourceFrom)?.let { assertEquals(no, "来源: src Q$i", it.text.toString()) }
            if (no == "A") assertTrue(showsStem(v, "Q$i"))
            v.findViewById<View>(R.id.BtnEvaluationQues)?.let { assertEquals(no, no != "P", it.isShown) } // P's page has no 讲评
        }
    }

    @Test
    fun theAnswerSheetJumpsIntoEveryType() {
        open(TYPES)
        // Going from the last type back to the first means every jump has to move the pager away
        // from where it was left.
        TYPES.indices.reversed().forEach { i ->
            a.findViewById<View>(R.id.BtnAnswerSheet).performClick()
            val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
            // A tall layout so that even the last type's row gets a view holder.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 20000)
            val child = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
            child.measure(0, 0); child.layout(0, 0, 1000, 500)
            child.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
            // An always-true condition, used only to let pending work run before the pager
            // position is read.
            waitFor { true }
            assertEquals(TYPES[i], i, vp.currentItem)
        }
    }

    @Test
    fun theKnowledgePointsAndTheCommentDetailOfAQuestionOpen() {
        open(listOf("A", "Q"))
        // Page 1 is type Q, holding question Q1, and its 讲评 button must be visible before it is
        // tapped.
        page(1).requireView().findViewById<View>(R.id.BtnEvaluationQues).also { assertTrue(it.isShown) }.performClick()
        val comment = shadowOf(a).nextStartedActivity
        assertEquals(CommentDetailActivity::class.java.name, comment.component!!.className)
        assertEquals("Q1", comment.getStringExtra("QuesID"))
        assertEquals("P1", comment.getStringExtra("PaperID"))
        // isCommented is true because comment() sets IsComment true for every question.
        assertTrue(comment.getBooleanExtra("isCommented", false))
        // With page 1 still current, the knowledge list receives Q1's point 考点1 and its unique
        // code U1.
        a.findViewById<View>(R.id.BtnKnowledge).performClick()
        val klg = shadowOf(a).nextStartedActivity
        assertEquals(AibkKnowledgeListActivity::class.java.name, klg.component!!.className)
        assertEquals(listOf("考点1"), klg.getStringArrayListExtra("ListName"))
        assertEquals(listOf("U1"), klg.getStringArrayListExtra("ListUniqueCode"))
    }

    @Test
    fun exportSendsThePaperAndItsAudio() {
        open(listOf("L"))
        // The reply names a package under zip/, which is registered too, so the download that
        // follows can complete.
        data["api/Comment/ExportPaperInfo.json"] = """{"Code":1,"Message":"","Data":"{base}zip/eva.zip"}"""
        data["zip/eva.zip"] = "zip"
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        a.findViewById<View>(R.id.BtnExport).performClick()
        assertTrue(waitFor { sent("api/Comment/ExportPaperInfo").isNotEmpty() })
        val body = JSONObject(sent("api/Comment/ExportPaperInfo").single().body)
        assertEquals("P1", body.getString("PaperID"))
        // PackName joins the set name 套 and the paper name 卷 with a middle dot, set first.
        assertEquals("套·卷", body.getString("PackName"))
        assertTrue(body.getString("PaperUrl").contains("ExportTab.html"))
        assertTrue(body.getString("AudioUrl").contains("LisExport.html"))
        // The listening question's audio a.mp3 is sent as an address on the backend.
        assertEquals(backend.baseUrl + "a.mp3", body.getJSONArray("Audios").getString(0))
        assertTrue(waitFor { sent("zip/eva.zip").isNotEmpty() }) // the exported package is fetched to be shared
    }
}
