/*
 * Drives the first main-screen tab in Robolectric against the stub backend that BackendTest
 * supplies. Before each test, signedIn points Ext at the stub, names two classes with the first
 * one chosen, and serves the canned paper list. tab1 then builds MainActivity and waits until that
 * list is bound. Tests tap rows, popups and buttons, then check the text shown, the activity
 * started next and the query strings sent. Any further response a test needs is put into data
 * before the tap that requests it.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.ui.activity.BasicPaperReceiverActivity
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.NewPaperListActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Tab 1: class switch, the latest papers with their progress, answer period, urging, the type filter, the school library. */
@RunWith(RobolectricTestRunner::class)
class AIPreparationTest : BackendTest() {

    /**
     * One date group holding one paper, P1, so the list binds as two rows: the date header at
     * position 0 and the paper at position 1. SubmitCount 30 and StuCount 32 are the progress
     * figures the first test reads. The class-switch test rewrites "State":2 and
     * "PaperQualityAnalyze":null by plain string replacement, so those substrings must stay
     * exactly as written.
     */
    private val papers = """{"Code":1,"Message":"","Data":{"Count":1,"PageIndex":1,"PageSize":10,"List":[
        {"CreateTime":"2024/03/01","PaperList":[{"AverageScore":"86.5","CompleteEvalCount":20,"CreateTime":"2024-03-01 08:00:00",
        "EndTime":"2024-03-03 22:00:00","EvalCount":2,"IsCanEval":true,"FullScore":100.0,"HighestScore":"99","ImportantZsdCount":0,
        "Layer":1,"NewSubmitCount":0,"ObjectiveScore":"60","PaperID":"P1","PaperName":"Unit 3 (A)","PaperQualityAnalyze":null,
        "ReleaseClassList":[],"SetID":"S1","StartTime":"2024-03-01 08:00:00","State":2,"StuCount":32,"SubjectiveScore":"40",
        "SubmitCount":30,"TempletID":"T1","ZsdExamples":[]}]}]}}"""

    /**
     * Ext and CurrentUser are assigned through their names rather than through an instance, so
     * their values outlive a single test; resetting them here before MainActivity is built keeps
     * every test starting from class CC0901 with both classes in grade K9.
     */
    @Before
    fun signedIn() {
        // The API base carries the "api/" suffix and the platform base is the bare stub root,
        // which matches the "api/..." keys used in data.
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.INFOLIST = listOf(BaseInfo("CC0901", "九(1)班", "K9"), BaseInfo("CC0902", "九(2)班", "K9"))
        Ext.COURSE_CLASSID = "CC0901"
        Ext.COURSE_CLASSNAME = "九(1)班"
        CurrentUser.Token = "tk"
        data["api/Paper/GetMobilePaperList.json"] = papers
    }

    /**
     * Builds the whole MainActivity and takes the first tab by its fragment tag. Waiting for two
     * adapter items (the header plus the paper from the one-group list) ensures later row lookups
     * reach bound views.
     */
    private fun tab1(): NewAIPreparationFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.findFragmentByTag("f0") as NewAIPreparationFragment
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv_paper)
        assertTrue(waitFor { rv.adapter!!.itemCount == 2 })
        return tab
    }

    @Test
    fun switchClassListsItsPapersWithProgressAndControls() {
        val tab = tab1()
        // Row 1 is the paper row. Its progress is split over two views, SubmitCount 30 as "30" and
        // StuCount 32 as "/32", and a paper in state 2 offers the 阅卷 and 成绩 actions.
        val paper = row(tab.requireView().findViewById(R.id.rv_paper), 1)
        assertEquals("30", paper.findViewById<TextView>(R.id.tv_finished).text.toString())
        assertEquals("/32", paper.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals(listOf("阅卷", "成绩"), listOf(R.id.tv_comment, R.id.tv_detail).map { paper.findViewById<TextView>(it).text.toString() })

        // the second class has not been given the paper yet (state 0): its row offers 发布
        data["api/Paper/GetMobilePaperList.json"] = papers.replace("\"State\":2", "\"State\":0").replace("\"PaperQualityAnalyze\":null",
            """"PaperQualityAnalyze":{"PaperDifficulty":"0.5","PaperDistinguish":"0.3","PaperEffective":"90","PaperExposureRate":"10","PaperKnowledgeRate":"80","PaperMatchRate":"70"}""")
        // Opens the class popup and clicks its second row, CC0902. The label must change at once,
        // and a new list request naming CourseClassID=CC0902 must follow.
        tab.requireView().findViewById<View>(R.id.tv_classname).performClick()
        val classes = shadowOf(tab.requireActivity().application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_class)
        row(classes, 1).performClick()
        assertEquals("九(2)班", tab.requireView().findViewById<TextView>(R.id.tv_classname).text.toString())
        assertTrue(waitFor { sent("api/Paper/GetMobilePaperList").any { it.query!!.contains("CourseClassID=CC0902") } })
        val rv = tab.requireView().findViewById<RecyclerView>(R.id.rv_paper)
        // The wait is on the key-point label because it reads "核心考点：--" only after the rewritten
        // state-0 response has been bound; the publish button is then read from that refreshed
        // row.
        assertTrue(waitFor { row(rv, 1).findViewById<TextView>(R.id.tv_klg)?.text.toString() == "核心考点：--" })
        val publish = row(rv, 1).findViewById<TextView>(R.id.tv_publish)
        assertEquals("发布", publish.text.toString())
        assertEquals(View.VISIBLE, publish.visibility)
    }

    @Test
    fun tappingADateHeaderOpensNoPaper() {
        val tab = tab1()
        // Position 0 is the group's date header, and clicking it must start no activity at all.
        row(tab.requireView().findViewById(R.id.rv_paper), 0).performClick()
        assertTrue(shadowOf(tab.requireActivity()).nextStartedActivity == null)
    }

    @Test
    fun submittedCountOpensTheStudentProgressDialog() {
        val tab = tab1()
        // One student in state 2 and one in state 0. The submitted page must list only 小明, so its
        // item count of 1 shows that the state-0 student is left off that page.
        data["api/Paper/GetStuProgress.json"] = """{"Code":1,"Message":"","Data":[
            {"State":2,"StuID":"S1","StuName":"小明"},{"State":0,"StuID":"S2","StuName":"小红"}]}"""
        row(tab.requireView().findViewById(R.id.rv_paper), 1).findViewById<View>(R.id.tv_submited).performClick()
        val fm = tab.parentFragmentManager
        // The dialog and its first page attach asynchronously, so the wait covers both: the dialog
        // being in the parent manager and its f0 page having a view.
        assertTrue(waitFor { fm.fragments.any { it is StuProgressDialog && it.childFragmentManager.findFragmentByTag("f0")?.view != null } })
        val pages = fm.fragments.first { it is StuProgressDialog }.childFragmentManager
        val submitted = pages.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        assertEquals("小明", row(submitted, 0).findViewById<TextView>(R.id.tv).text.toString())
        assertEquals(1, submitted.adapter!!.itemCount)
        // The first GetStuProgress request must name the tapped paper.
        assertTrue(sent("api/Paper/GetStuProgress")[0].query!!.contains("PaperID=P1"))
    }

    @Test
    fun urgeStudentsOfAPaper() {
        val tab = tab1()
        data["api/Paper/DoHastenCall.json"] = """{"Code":1,"Message":"","Data":1}"""
        val paper = row(tab.requireView().findViewById(R.id.rv_paper), 1)
        // Both icons must carry a drawable, so a row that lost its urge or more icon fails before
        // the click.
        assertTrue(listOf(R.id.iv_hastencall, R.id.iv_more).all { paper.findViewById<ImageView>(it).drawable != null })
        paper.findViewById<View>(R.id.iv_hastencall).performClick()
        // The urge call is asynchronous, so the test waits for it before reading the query, which
        // must carry PaperID=P1.
        assertTrue(waitFor { sent("api/Paper/DoHastenCall").isNotEmpty() })
        assertTrue(sent("api/Paper/DoHastenCall")[0].query!!.contains("PaperID=P1"))
    }

    @Test
    @Config(qualifiers = "zh-rCN") // the period picker cuts its day labels at the Chinese weekday
    fun changeAPapersAnswerPeriod() {
        val tab = tab1()
        data["api/Paper/SetPaperAnswerDuration.json"] = """{"Code":1,"Message":"","Data":true}"""
        // tv_time opens the period popup. Confirming it without changing the times must send
        // SetPaperAnswerDuration, and the test waits for the popup to close before reading that
        // request.
        row(tab.requireView().findViewById(R.id.rv_paper), 1).findViewById<View>(R.id.tv_time).performClick()
        val window = shadowOf(tab.requireActivity().application).latestPopupWindow
        window.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(waitFor { !window.isShowing })
        assertTrue(sent("api/Paper/SetPaperAnswerDuration")[0].query!!.contains("PaperID=P1"))
    }

    @Test
    fun filterShowsTheListTypesAndItsExamChipOpensTheExamList() {
        val tab = tab1()
        tab.requireView().findViewById<View>(R.id.ll_search).performClick()
        val filter = shadowOf(tab.requireActivity().application).latestPopupWindow.contentView
        val types = filter.findViewById<ChipGroup>(R.id.cg_type)
        // Only visible chips are compared, so hidden chips in cg_type do not affect the expected
        // order of seven types.
        val shown = (0 until types.childCount).map { types.getChildAt(it) as Chip }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf("全部类型", "考试卷", "课后练习", "生成卷", "试卷超市", "本地试卷", "智能卷"), shown.map { it.text.toString() })
        // shown[1] is the 考试卷 chip. After tv_done, the started NewPaperListActivity is built from
        // the captured intent, and its list request must carry Layer=3.
        shown[1].performClick()
        filter.findViewById<View>(R.id.tv_done).performClick()
        Robolectric.buildActivity(NewPaperListActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup()
        assertTrue(waitFor { sent("api/Paper/GetMobilePaperList").any { it.query!!.contains("Layer=3") } })
    }

    @Test
    fun schoolLibraryListsItsSets() {
        // Both the counts and the set list are in place before MainActivity is built. GetSetList
        // comes from the shared sample fixture, and its single set must bind as one adapter item.
        data["api/PaperSet/GetClassLayerPaperCount.json"] = """{"Code":1,"Message":"",
            "Data":{"CommentCount":0,"EvalCount":0,"MakeCount":1,"ReleaseCount":0,"ScoreRate":"0"}}"""
        data.putAll(sample("api/PaperSet/GetSetList.json"))
        val tab = tab1()
        tab.requireView().findViewById<View>(R.id.v_xxzlk).performClick()
        val library = Robolectric.buildActivity(BasicPaperReceiverActivity::class.java,
            shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
        // The library's adapter may not exist yet, so the chain is null-safe inside the wait; the
        // wait passes once exactly one set is bound.
        assertTrue(waitFor { (library.findViewById<RecyclerView>(R.id.rv_paper)?.adapter as BaseQuickAdapter<*, *>?)?.data?.size == 1 })
        val list = library.findViewById<View>(R.id.fcv_paper)
        val frame = list.parent as ViewGroup // the list is laid over the empty image and words
        // The list must be the frame's last child so it is drawn above the empty image and text.
        // The empty views' own parent must sit directly inside the same frame.
        assertTrue(frame.getChildAt(frame.childCount - 1) == list && listOf(R.id.iv_empty, R.id.tv_empty).all {
            library.findViewById<View>(it).parent.parent == frame })
        val set = row(library.findViewById(R.id.rv_paper), 0)
        // The set row shows the set name in tv_time and its date in tv_create_time.
        assertEquals(listOf("九年级下学期模拟卷", "2024-03-01"),
            listOf(R.id.tv_time, R.id.tv_create_time).map { set.findViewById<TextView>(it).text.toString() })
    }
}
