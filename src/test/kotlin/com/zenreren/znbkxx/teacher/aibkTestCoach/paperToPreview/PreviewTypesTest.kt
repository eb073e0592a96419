/*
 * Holds the shared question JSON and page probes used by the preview and evaluation tests, and
 * checks the preview of a paper holding one type per code in TYPES. quesJson builds a question
 * whose visible strings carry its id, so each page can be matched to its question. asked reads the
 * html last loaded into a page's ask WebView; showsStem and shows test that html and on-screen
 * text. open launches AibkPaperPreviewActivity through its launch helper against a given paper
 * JSON, the all-types paper by default, and waits for the pager's adapter.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity.ActivityErrorRecovery
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Before

/** A question of type [no] as the paper, evaluation and analysis answers all carry it. */
fun quesJson(no: String, id: String, sort: String) = """{"QuesID":"$id","TypeNo":"$no","QuesBody":"<p>body $id</p>",
    "Resource":"src $id","HVAL":"h$id","DVAL":"d","EXVAL":"e","AudioSpeed":1.0,"QuesGuidance":"","QuesLeaderContent":"",
    "GenreID":0,"GenreType":"1","GenreName":"","QuesChildNum":1,"QuesAudio":{"Article":"","Path":"{base}a.mp3","TimeLength":0},
    "ModelAnswerAreaList":[{"Index":0,"AnswerArea":"0-1"}],"ModelTextInfoList":[{"Text":"He","Index":0},{"Text":"go","Index":1}],
    "ModelAnswerInfoList":[{"Index":0,"Answer":"1*|1*|goes"}],"ImportKlgList":[],"MainKlgList":[],"ThemeKlgList":[],
    "ChildList":[{"ChildAnalysis":"an $id","ChildAnswer":"A","ChildAnswerType":0,"ChildAsk":"ask $id","SortIndexType":0,
    "ChildSectionName":"","ChildDisplay":"","ChildAudio":{"Path":"","TimeLength":0},"ChildOptionList":[{"Option":"yes",
    "OptionIndex":"A","ShowType":0,"StuCount":"1","Rate":"50"}],"ItemList":[{"ItemAnswer":"A","ItemAnalysis":"",
    "ItemSortIndex":"$sort","SortIndex":"$sort","ItemOptionList":[],"ItemAskList":[],"Rate":"50","StuCount":"1"}]}]}"""

/** The html a page's question WebView (the ask of its player) was last given. */
fun asked(page: View): String = shadowOf(page.findViewById<WebView>(R.id.wv_ask)).lastLoadDataWithBaseURL.data

/** Whether a single-choice page of question [id] shows its stem: the body, then its child's ask. */
fun showsStem(page: View, id: String) = Regex("body $id.*ask $id", RegexOption.DOT_MATCHES_ALL).containsMatchIn(asked(page))

/** Whether some view of [page] showing [text] is on screen. */
fun shows(page: View, text: String) = ArrayList<View>().also { page.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

/** The question types each page builder takes (single choice, unordered choice, listening, cloze, reading, ...). */
val TYPES = listOf("A", "C", "L", "k", "H", "f", "S", "Q", "x", "U", "P")

/** A paper holding every question type previewed page by page; an error report sent for a question. */
@RunWith(RobolectricTestRunner::class)
class PreviewTypesTest : BackendTest() {

    // Runs before each test. Every MediaPlayer source reports a length of 1000 ms and no
    // preparation delay, so pages that load the question's audio can prepare it.
    @Before
    fun audio() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    // One type per code in TYPES. Type i has TypeIndex i+1, question Qi and sort index i+1, so
    // page i, answer-sheet row i and TYPES[i] all line up. For example, L at index 2 is Q2 with
    // sort index 3.
    private val paper = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperName":"卷","SetID":"T1","SetName":"套",
        "Layer":1,"MadeTID":"","TypeList":[${TYPES.mapIndexed { i, no -> """{"GenreID":0,"GenreName":"","TypeIndex":${i + 1},
        "TypeName":"$no","TypeNo":"$no","QuesDetailList":[${quesJson(no, "Q$i", "${i + 1}")}],
        "QuesList":[{"Index":1,"QuesID":"Q$i","SortIndexList":[{"Score":1.0,"SortIndex":"${i + 1}"}]}]}""" }.joinToString(",")}]}}"""

    // Takes a paper JSON so a test can preview its own TypeList; by default it uses the all-types
    // paper.
    private fun open(paper: String = this.paper): AibkPaperPreviewActivity {
        Ext.PLATFORM_URL = backend.baseUrl
        data["api/Paper/GetPaperInfo.json"] = paper
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launched for paper P1 and set T1 with false; the preview built from the started intent
        // then requests GetPaperInfo.
        AibkPaperPreviewActivity.launch(start, "P1", "T1", false)
        val a = Robolectric.buildActivity(AibkPaperPreviewActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        assertTrue(waitFor { a.findViewById<ViewPager>(R.id.VpPreview).adapter != null })
        return a
    }

    @Test
    fun everyTypesPageShowsItsQuestion() {
        val a = open()
        val vp = a.findViewById<ViewPager>(R.id.VpPreview)
        // Eleven pages, one per type code.
        assertEquals(TYPES.size, vp.adapter!!.count)
        TYPES.forEachIndexed { i, no ->
            vp.currentItem = i
            val page = (vp.adapter as FragmentPagerAdapter).getItem(i)
            assertTrue(no, waitFor { page.view != null })
            assertTrue(no, a.findViewById<TextView>(R.id.TvQuesInfor).text.contains(no))
            val v = page.requireView()
            // Only pages whose layout has TvNanDu check the row. Every child of its parent is
            // taken as a TextView and joined with spaces. For Q0 that reads '难度系数 hQ0 区分度 d 曝光度
            // e', from HVAL, DVAL and EXVAL.
            v.findViewById<TextView>(R.id.TvNanDu)?.let { // each coefficient beside its caption
                val row = it.parent as ViewGroup
                assertTrue(no, row.isShown)
                assertEquals(no, "难度系数 hQ$i 区分度 d 曝光度 e", (0 until row.childCount).joinToString(" ") { c -> (row.getChildAt(c) as TextView).text })
            }
            // The source line is checked on every type except P.
            if (no != "P") assertEquals(no, "来源: src Q$i", v.findViewById<TextView>(R.id.TvSourceFrom).text.toString())
            v.findViewById<View>(R.id.BtnEvaluationQues)?.let { assertFalse(no, it.isShown) } // 讲评 is the class evaluation's
            if (no == "A") {
                assertTrue(showsStem(v, "Q$i"))
                // The choice list waits for two rows: the question's single option plus its
                // analysis.
                assertTrue(waitFor { v.findViewById<RecyclerView>(R.id.RvChoice)?.adapter?.itemCount == 2 }) // option, analysis
            }
            // Type U's ModelTextInfoList has two words, He and go, so fl has two children.
            if (no == "U") assertEquals(2, v.findViewById<ViewGroup>(R.id.fl).childCount) // one view per word of the text
        }
    }

    @Test
    fun aFillInQuestionShowsItsBodyThenEveryChildsAsk() {
        // The child's JSON is cut out from just after ChildList's bracket up to the question's
        // closing ']}'.
        val ques = quesJson("S", "Q1", "1")
        val child = ques.substringAfter("\"ChildList\":[").removeSuffix("]}")
        // The copy's ask becomes 'ask two', and every quoted "1" in it, its sort indexes among
        // them, becomes "2". The copy is appended as a second child.
        val twoChildren = ques.replace(child, child + "," + child.replace("ask Q1", "ask two").replace("\"1\"", "\"2\""))
        // Everything from TypeList onward is replaced by one S type holding only this question,
        // with sort indexes 1 and 2.
        val a = open(paper.replace(Regex("\"TypeList\":.*", RegexOption.DOT_MATCHES_ALL), """"TypeList":[{"GenreID":0,"GenreName":"",
            "TypeIndex":1,"TypeName":"S","TypeNo":"S","QuesDetailList":[$twoChildren],"QuesList":[{"Index":1,"QuesID":"Q1",
            "SortIndexList":[{"Score":1.0,"SortIndex":"1"},{"Score":1.0,"SortIndex":"2"}]}]}]}}"""))
        val page = (a.findViewById<ViewPager>(R.id.VpPreview).adapter as FragmentPagerAdapter).getItem(0)
        assertTrue(waitFor { page.view != null })
        // The html must hold the body, then the first child's ask, then the second's, in that
        // order. The html itself is the failure message.
        assertTrue(asked(page.requireView()), Regex("body Q1.*ask Q1.*ask two", RegexOption.DOT_MATCHES_ALL).containsMatchIn(asked(page.requireView())))
    }

    @Test
    fun theAnswerSheetJumpsIntoEveryType() {
        val a = open()
        // Going from the last type back to the first makes every jump a real page change, since
        // the pager starts on page 0.
        TYPES.indices.reversed().forEach { i ->
            a.findViewById<View>(R.id.SBtnAnswerSheet).performClick()
            val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
            // A 20000-pixel height gives all eleven type rows their view holders.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 20000)
            val child = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
            child.measure(0, 0); child.layout(0, 0, 1000, 500)
            child.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
            waitFor { true }
            // Row i of the sheet must land on page i, with the type code as the failure message.
            assertEquals(TYPES[i], i, a.findViewById<ViewPager>(R.id.VpPreview).currentItem)
        }
    }

    @Test
    fun anErrorReportSendsTheQuestionAndWhatIsWrong() {
        // The report is launched directly for Q7, with the class id C1 set globally beforehand.
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.COURSE_CLASSID = "C1"
        // Only one error type is offered, so row 0's checkbox ticks '答案错误'.
        data["api/QuesError/GetErrorConfig.json"] = """{"Code":1,"Message":"","Data":[{"Error":"答案错误","Priority":0}]}"""
        data["api/QuesError/AddQuesErrorCorrection.json"] = """{"Code":1,"Message":"","Data":"ok"}"""
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityErrorRecovery.launch(start, "Q7")
        val a = Robolectric.buildActivity(ActivityErrorRecovery::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.RvErrorRecovery)
        assertTrue(waitFor { rv.adapter != null })
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.CheckBoxErrorRecovery).performClick()
        a.findViewById<EditText>(R.id.EdtErrorDescribe).setText("选项重复")
        a.findViewById<View>(R.id.BtnSubmitErrorRecovery).performClick()
        assertTrue(waitFor { sent("api/QuesError/AddQuesErrorCorrection").isNotEmpty() })
        // The body is parsed as JSON, and each field is read by name. It must carry the question,
        // the ticked error type, the typed description and the class.
        val body = JSONObject(sent("api/QuesError/AddQuesErrorCorrection").single().body)
        assertEquals("Q7", body.getString("QuesID"))
        assertEquals("答案错误", body.getString("ErrorType"))
        assertEquals("选项重复", body.getString("ErrorDescribe"))
        assertEquals("C1", body.getString("CourseClassID"))
    }
}
