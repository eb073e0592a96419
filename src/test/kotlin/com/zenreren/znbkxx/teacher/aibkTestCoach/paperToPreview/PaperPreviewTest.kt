/*
 * Drives the paper preview from app start. SplashActivity starts with first-launch and permission
 * flags already stored, then MainActivity's first tab, whose second paper row opens
 * AibkPaperPreviewActivity on a paper of two single-choice questions. Every screen is built from
 * the intent the previous one started, so open follows the app's own navigation rather than a
 * launch helper. The three tests share open and then check the pages and title, the answer-sheet
 * dialog's jump to a question, and the error report started for the shown question.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkPublicActivity.ActivityErrorRecovery
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A paper previewed question by question, its answer sheet, and an error report on a question. */
@RunWith(RobolectricTestRunner::class)
class PaperPreviewTest : BackendTest() {

    /**
     * One question detail. The child's ask is wrapped in <p> with the question id, so the id can
     * be found in the html loaded into the page's WebView, and the one item's sort index is no.
     */
    private fun detail(id: String, no: String) = """{"QuesID":"$id","QuesBody":"Single choice part","Resource":"",
        "ChildList":[{"ChildAnalysis":"","ChildAsk":"<p>$id</p>","ChildAnswer":"A",
        "ChildOptionList":[{"Option":"yes","OptionIndex":"A","ShowType":0}],"ItemList":[{"ItemAnswer":"A","ItemSortIndex":"$no","SortIndex":"$no"}]}]}"""

    /**
     * Two questions under one type, so the pager is expected to hold two pages, Q1 at position 0
     * and Q2 at position 1.
     */
    private val paper = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperName":"卷一","SetID":"T1","SetName":"套一",
        "TypeList":[{"GenreID":0,"GenreName":"","TypeIndex":1,"TypeName":"单选题","TypeNo":"A",
        "QuesDetailList":[${detail("Q1", "1")},${detail("Q2", "2")}],"QuesList":[
        {"Index":1,"QuesID":"Q1","SortIndexList":[{"Score":2.0,"SortIndex":"1"}]},
        {"Index":2,"QuesID":"Q2","SortIndexList":[{"Score":2.0,"SortIndex":"2"}]}]}]}}"""

    /** From the app's start (a teacher with classes who signed in before): tab 1, its paper tapped. */
    private fun open(): AibkPaperPreviewActivity {
        // Both preferences are written with commit, so they are stored before SplashActivity is
        // created.
        context.getSharedPreferences("firstEnter", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        context.getSharedPreferences("ZenrerenListenClass", Context.MODE_PRIVATE).edit().putBoolean("isAgreePermissions", true).commit()
        // Sample responses for the system config, storage info, class list and paper list. Only
        // GetPaperInfo is set from this test's own paper.
        data.putAll(sample("api/SystemConfig/GetSystemConfigInfo.json", "api/Common/GetObsInfo.json",
            "api/CourseClass/GetCourseClassList.json", "api/Paper/GetMobilePaperList.json"))
        data["api/Paper/GetPaperInfo.json"] = paper
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The predicate captures the splash's next started intent into next as it polls, and
        // succeeds once there is one.
        assertTrue(waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The paper list is taken straight from the view of the fragment tagged f0.
        val rv = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv_paper)
        // The sample paper list must show two rows before row 1 is tapped.
        assertTrue(waitFor { rv.adapter!!.itemCount == 2 })
        row(rv, 1).performClick()
        next = shadowOf(main).nextStartedActivity
        assertEquals(AibkPaperPreviewActivity::class.java.name, next!!.component!!.className)
        val a = Robolectric.buildActivity(AibkPaperPreviewActivity::class.java, next).setup().get()
        // The pager's adapter is only checked for, not asserted, so each test starts once the
        // paper has loaded.
        waitFor { a.findViewById<ViewPager>(R.id.VpPreview).adapter != null }
        return a
    }

    @Test
    fun showsThePaperQuestionByQuestion() {
        val a = open()
        // The id sent comes from the tapped row of the sample list, P1001, not from PaperID in
        // this test's paper JSON.
        assertTrue(sent("api/Paper/GetPaperInfo").single().query!!.contains("PaperID=P1001"))
        assertEquals(2, a.findViewById<ViewPager>(R.id.VpPreview).adapter!!.count)
        // The title joins PaperName and SetName: 卷一 with 套一 in brackets, then 的预览.
        assertEquals("卷一(套一)的预览", a.findViewById<TextView>(R.id.TvPaperName).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.TvQuesInfor).text.contains("单选题"))
        val page = (a.findViewById<ViewPager>(R.id.VpPreview).adapter as FragmentPagerAdapter).getItem(0)
        assertTrue(waitFor { page.view != null }) // the question's page, through the layout's own WebView
        // Q1's ask, '<p>Q1</p>', is in the html last loaded into the first page's ask WebView.
        assertTrue(asked(page.requireView()).contains("<p>Q1</p>"))
    }

    @Test
    fun answerSheetJumpsToAQuestion() {
        val a = open()
        a.findViewById<View>(R.id.SBtnAnswerSheet).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rv = dialog.findViewById<RecyclerView>(R.id.RvAnswerSheetParent)
        // The dialog's lists are laid out by hand, as in the other tests, so their view holders
        // exist.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val child = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        child.measure(0, 0); child.layout(0, 0, 1000, 500)
        // Position 1 of the type's inner list is Q2's sort button, and tapping it moves the pager
        // to page 1.
        child.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpPreview).currentItem)
    }

    @Test
    fun reportsAnErrorInTheShownQuestion() {
        val a = open()
        // Page 0 is still shown, so the report opens for Q1.
        a.findViewById<View>(R.id.SBtnErrorRecovery).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ActivityErrorRecovery::class.java.name, next.component!!.className)
        assertEquals("Q1", next.getStringExtra("QuesID"))
    }
}
