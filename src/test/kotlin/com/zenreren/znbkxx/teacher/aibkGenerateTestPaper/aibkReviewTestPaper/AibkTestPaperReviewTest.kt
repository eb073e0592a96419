/*
 * Drives the paper review screen against canned backend replies. setUp registers review info for
 * paper P1 with two single-choice questions Q1 and Q2, a theme list and two replacement candidates
 * R1 and R2. review() launches the screen and waits until its pager holds both questions. The
 * answer sheet dialog, the replace popup and the replace screen are then reached by clicks, and
 * each test checks both the screen and what was sent: publish and delete queries, the replace
 * request body and the save query. The field asked carries the replace screen's launch intent from
 * replace() to the later receiveResult call, so replace() must run first.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.AibkTestPaperReplaceQuesActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.shows
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.showsStem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Review of a generated paper: answer sheet, replacing a question, publishing or giving it up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone-sized screen
class AibkTestPaperReviewTest : BackendTest() {

    /**
     * Builds one full question detail with one child, one option A and one item whose sort index
     * is sort. Its ImportKlgList entry with UniqueCode IK1 is what the theme search later sends as
     * ImportKnList, and its Resource feeds the 来源 line that assertShows checks.
     */
    private fun detail(id: String, sort: String) = """{"QuesID":"$id","Theme":"校园生活","SpecialFeatureCodes":"",
        "QuesChildNum":1,"QuesBody":"<p>body $id</p>","Resource":"src $id",
        "ImportKlgList":[{"Code":"k","Name":"时态","UniqueCode":"IK1"}],"MainKlgList":[],
        "ChildList":[{"ChildAnalysis":"","ChildAsk":"ask $id","ChildOptionList":[{"Option":"yes","OptionIndex":"A","ShowType":0}],
        "ItemList":[{"ItemAnswer":"A","SortIndex":"$sort","ItemSortIndex":"$sort"}]}]}"""

    /**
     * Builds a candidate question in the shape the replace endpoint returns: type A, the same
     * theme as the paper, and option B. R1 and R2 are both made from it, and their order in the
     * reply decides which one the replace screen shows first.
     */
    private fun ques(id: String) = """{"QuesID":"$id","Theme":"校园生活","TypeNo":"A","QuesBody":"<p>body $id</p>","Resource":"src $id",
        "ChildList":[{"ChildAnalysis":"","ChildAsk":"ask $id","ChildOptionList":[{"Option":"no","OptionIndex":"B","ShowType":0}],"ItemList":[{"ItemAnswer":"B"}]}]}"""

    @Before
    fun setUp() {
        // Both base URLs point at the local backend so review, publish and replace calls reach the
        // replies registered here.
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ONEONONE_URL = backend.baseUrl
        // Two type A questions worth 2 points each, matching the expected header 一、单选题（共2题，平均分2）:
        // 2 questions, and (2+2)/2 = 2 on average. The two QuesDetailList entries also give the
        // pager count of 2 that review() waits for.
        data["api/PaperInfo/MobileReviewPaperInfo.json"] = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperType":3,
            "TypeList":[{"TypeNo":"A","TypeIndex":1,"GenreID":5,"GenreName":"","TypeName":"单选题","IsThemeExist":true,
            "QuesList":[{"QuesID":"Q1","SortIndexList":[{"SortIndex":"1","Score":2}]},
                        {"QuesID":"Q2","SortIndexList":[{"SortIndex":"2","Score":2}]}],
            "QuesDetailList":[${detail("Q1", "1")},${detail("Q2", "2")}]}]}}"""
        // TH1 is the code of 校园生活, which is the Theme of Q1, so the theme search is expected to
        // send TH1 and not TH2.
        data["api/Resource/GetTypeThemeList.json"] = """{"Code":1,"Message":"","Data":[{"IsChecked":false,
            "ChineseName":"校园生活","EnglishName":"","UniqueCode":"TH1"},{"IsChecked":false,"ChineseName":"旅行","UniqueCode":"TH2"}]}"""
        // Two candidates, so both the replace pager count and the 第1/2题 counter come out as 2.
        data["api/MakePaper/ReplaceQues.json"] = """{"Code":1,"Message":"","Data":[${ques("R1")},${ques("R2")}]}"""
        data["api/MakePaper/SaveReplacedQues.json"] = """{"Code":1,"Message":"替换成功","Data":true}"""
    }

    /**
     * Measures and lays out a view tree at a fixed 1080 by 1920. Without a layout pass a
     * RecyclerView has no bound rows, so findViewHolderForAdapterPosition would return null.
     */
    private fun layOut(root: View) = root.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun review(): AibkTestPaperReviewActvity {
        // Layer 0, PaperID P1 and StuID STU1 are the values the publish test later expects to find
        // in the PublishPaper query.
        val intent = Intent().putExtra("Layer", 0).putExtra("PaperID", "P1").putExtra("StuID", "STU1")
        val a = Robolectric.buildActivity(AibkTestPaperReviewActvity::class.java, intent).setup().get()
        assertTrue(idle { a.findViewById<ViewPager>(R.id.VpReviewQues).adapter?.count == 2 })
        return a
    }

    private fun answerSheet(a: Activity): Dialog {
        a.findViewById<View>(R.id.SBtnAnswerSheet).performClick()
        // The newest dialog is taken to be the answer sheet just opened, and its decor view is
        // laid out so its lists get rows.
        return ShadowDialog.getLatestDialog().also { layOut(it.window!!.decorView) }
    }

    /**
     * Intent that started the replace screen, kept so the review activity can later be handed that
     * screen's result with the same intent.
     */
    private var asked = Intent()

    /** Taps the review's replace button and the pop menu entry [entry], and opens the replace screen it asks for. */
    private fun replace(a: Activity, entry: Int): AibkTestPaperReplaceQuesActivity {
        a.findViewById<View>(R.id.SBtnReplaceQues).performClick()
        // The popup's children are its menu entries in order: entry 1 leads to the theme search
        // and entry 0 to the smart swap, as the two replace tests use them.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        menu.getChildAt(entry).performClick()
        asked = shadowOf(a).nextStartedActivity
        assertEquals(AibkTestPaperReplaceQuesActivity::class.java.name, asked.component!!.className)
        // Robolectric only records the started intent, so the replace activity is built from it by
        // hand, and the helper waits until both candidates are in its pager.
        val r = Robolectric.buildActivity(AibkTestPaperReplaceQuesActivity::class.java, asked).setup().get()
        assertTrue(idle { r.findViewById<ViewPager>(R.id.VpReplaceQues).adapter?.count == 2 })
        return r
    }

    /** Page [i] of [vp], a single-choice page, shows question [id]'s stem, source and coefficients, room for its options, no 讲评. */
    private fun assertShows(vp: ViewPager, i: Int, id: String) {
        // Takes the fragment for page i from the adapter and waits until its view exists before
        // reading from it.
        val page = (vp.adapter as FragmentStatePagerAdapter).getItem(i)
        assertTrue(idle { page.view != null })
        val v = page.requireView()
        assertTrue(showsStem(v, id) && listOf("难度系数", "区分度", "曝光度").all { shows(v, it) })
        assertEquals("来源: src $id", v.findViewById<TextView>(R.id.TvSourceFrom).text.toString())
        // A VpAnswer height above zero shows that room for the options was laid out.
        assertTrue(idle { v.findViewById<View>(R.id.VpAnswer).height > 0 } && !v.findViewById<View>(R.id.BtnEvaluationQues).isShown)
    }

    /**
     * Body of the n-th ReplaceQues request, 0 being the first, parsed as JSON.
     */
    private fun request(n: Int) = JSONObject(sent("api/MakePaper/ReplaceQues")[n].body)

    @Test
    fun answerSheetJumpsToAQuestionAndThePaperIsPublished() {
        // Publish succeeds with Code 1; the failure test registers Code 0 for the same path
        // instead.
        data["api/PaperInfo/PublishPaper.json"] = """{"Code":1,"Message":"发布成功","Data":true}"""
        val a = review()
        assertEquals("一、单选题（共2题，平均分2）", a.findViewById<TextView>(R.id.TvQuesInfor).text.toString())
        val sheet = answerSheet(a)
        val types = sheet.findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
        // Type row 0 holds that type's number buttons; position 1 is the second question, labelled
        // by its SortIndex 2.
        val buttons = types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        val second = buttons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.BtnSortIndex)
        assertEquals("2", second.text.toString())
        second.performClick()
        // Tapping the second number moves the review pager to index 1, the page of Q2.
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpReviewQues).currentItem)
        assertShows(a.findViewById(R.id.VpReviewQues), 1, "Q2")

        // Publishing from a freshly opened sheet is expected to finish the review, and its query
        // must carry the paper, the student and the layer given in review().
        answerSheet(a).findViewById<View>(R.id.BtnPutOut).performClick()
        assertTrue(idle { a.isFinishing })
        val q = sent("api/PaperInfo/PublishPaper")[0].query!!
        assertTrue(q, q.contains("PaperID=P1") && q.contains("StuID=STU1") && q.contains("Layer=0"))
    }

    @Test
    fun failedPublishKeepsThePaperAndGivingUpDeletesIt() {
        // Code 0 with the message 发布失败 must only show that message as a toast; the review and the
        // sheet both stay open.
        data["api/PaperInfo/PublishPaper.json"] = """{"Code":0,"Message":"发布失败","Data":false}"""
        data["api/PaperInfo/DelPaper.json"] = """{"Code":1,"Message":"","Data":true}"""
        val a = review()
        val sheet = answerSheet(a)
        sheet.findViewById<View>(R.id.BtnPutOut).performClick()
        assertTrue(idle { toast() == "发布失败" })
        assertTrue(!a.isFinishing && sheet.isShowing)
        // Giving up from the same sheet deletes P1 and closes the review.
        sheet.findViewById<View>(R.id.BtnGiveUp).performClick()
        assertTrue(idle { a.isFinishing })
        assertTrue(sent("api/PaperInfo/DelPaper")[0].query!!.contains("PaperID=P1"))
    }

    @Test
    fun themeSearchReplacesTheQuestionAndTheReviewReloads() {
        val a = review()
        // Entry 1 opens the theme search, which shows the original question's theme and the first
        // of the two candidates.
        val r = replace(a, 1)
        assertEquals("校园生活", r.findViewById<TextView>(R.id.TvThemeName).text.toString())
        assertEquals("第1/2题", r.findViewById<TextView>(R.id.TvAnotherQuesIndexInfor).text.toString())
        assertShows(r.findViewById(R.id.VpReplaceQues), 0, "R1")
        // The search body carries Q1's theme code TH1 and its import point code IK1, IsTheme true,
        // and MFilterID holding the paper's questions Q1 and Q2 joined by a bar.
        val body = request(0)
        assertEquals("[\"TH1\"]", body.getJSONArray("ThemeList").toString())
        assertEquals("[\"IK1\"]", body.getJSONArray("ImportKnList").toString())
        assertEquals(true, body.getBoolean("IsTheme"))
        assertEquals("Q1|Q2", body.getString("MFilterID"))

        // Choosing the shown candidate saves R1 in place of Q1 for paper P1 of PaperType 3 and
        // closes the replace screen with result code 303.
        r.findViewById<View>(R.id.TvSelectQues).performClick()
        assertTrue(idle { r.isFinishing })
        val q = sent("api/MakePaper/SaveReplacedQues")[0].query!!
        assertTrue(q, q.contains("QuesID=R1") && q.contains("OriginalQuesID=Q1") && q.contains("PaperID=P1") && q.contains("PaperType=3"))
        assertEquals(303, shadowOf(r).resultCode)
        // Handing 303 back to the review must make it fetch the paper info a second time.
        shadowOf(a).receiveResult(asked, 303, null)
        assertTrue(idle { sent("api/PaperInfo/MobileReviewPaperInfo").size == 2 })
    }

    @Test
    fun smartSwapAsksForOtherQuestionsThanThoseShown() {
        // Entry 0 is the smart swap: its first request has IsTheme false, and no theme list is
        // fetched.
        val r = replace(review(), 0)
        assertEquals(false, request(0).getBoolean("IsTheme"))
        assertTrue(sent("api/Resource/GetTypeThemeList").isEmpty())
        // Asking for other questions sends a second request whose SFilterID lists R1 and R2, the
        // candidates already shown.
        r.findViewById<View>(R.id.TvAnotherQues).performClick()
        assertTrue(idle { sent("api/MakePaper/ReplaceQues").size == 2 })
        assertEquals("R1|R2", request(1).getString("SFilterID"))
    }
}
