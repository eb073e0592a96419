/*
 * Tests OneonOneActivity. Its first tab shows one student's homework, and its analysis tab, tagged
 * f3, charts that student's results. signedIn serves a teacher with one valid student, STU1 小明,
 * plus that student's scores, homework overview and one homework paper. tutorTab builds the screen
 * and waits until the homework card and answered count are bound. Ext.STU_ID is cleared before
 * every test because it keeps the student a visit stores; a test that needs a stored student makes
 * an earlier visit itself. Several tests add, remove or rename students by editing the teacher
 * response string before the screen is built.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.AibkGeneratePaperActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AibkAnalysisAnswerSheetActivity_1v1
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.ui.activity.HomeWorkActivity
import com.zenreren.znbkxx.teacher.ui.activity.OneonOneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The tutoring tab: a student's homework overview, urging homework, the homework list, making special homework. */
@RunWith(RobolectricTestRunner::class)
class OnlineTutorTest : BackendTest() {

    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        // The 1-on-1 API base points at the same stub root as the main API, both ending in "api/".
        Ext.ONEONONE_URL = backend.baseUrl + "api/"
        // Cleared each time because Ext values outlive a test, and a student stored by an earlier
        // test would change which student the screen opens with.
        Ext.STU_ID = ""
        CurrentUser.Token = "tk"
        // ValidStuList has a single entry. The helpers below cut that entry out, from {"Checked"
        // up to the closing ]}}, and then copy or drop it, so its shape and that closing must stay
        // as written.
        data["api/Common/GetTeacherInfo.json"] = """{"Code":1,"Message":"","Data":{"PhotoPath":"","SchoolID":"SC1",
            "SchoolImg":"","SchoolName":"一中","UserID":"T1","UserName":"王老师","UserType":1,"ValidStuList":[{"Checked":false,
            "CityID":"","CountyID":"","CourseClassID":"CC1","CourseClassName":"","EndTime":"","GlobalGrade":"K8","PhotoPath":"",
            "ProvinceID":"","SchoolID":"SC1","SchoolName":"一中","StageNo":"B","StartTime":"","StuID":"STU1","StuName":"小明"}]}}"""
        // ComprehensiveScore "90" is what tv_totalscore shows. The empty GrammarInfo is the case
        // the grammar card test checks for full stars.
        data["api/StuInfo/GetStuRZInfo.json"] = """{"Code":1,"Message":"","Data":{"CognitiveScore":"80","CognitiveScoreChange":"1",
            "ComprehensiveScore":"90","ComprehensiveScoreChange":"2","Conclusion":0,"GrammarInfo":[],"GrammarScore":"70",
            "GrammarScoreChange":"3","LanguageInfo":[],"LanguageScore":"60","LanguageScoreChange":"4","Vocabulary":"1200",
            "VocabularyChange":"5","WeakestAbility":""}}"""
        // AnsweredPaperNum 2 is shown as "2份", which is the value tutorTab waits for.
        data["api/PaperInfo/PreviewStuHomeworkInfo.json"] = """{"Code":1,"Message":"",
            "Data":{"AnsweredPaperNum":2,"AverageAnswerRate":"75","PublishedPaperNum":3}}"""
        // One homework paper, P1 时态专项, which becomes the single card both on the tab and in the
        // list screen.
        data["api/PaperInfo/GetPaperBaseInfoList.json"] = """{"Code":1,"Message":"","Data":{"Count":1,"PageIndex":1,"PageSize":3,
            "List":[{"CreateTime":"2024-03-01","FullScore":100,"IsExistSubjective":false,"IsOral":false,"Layer":0,
            "PaperID":"P1","PaperIndex":1,"PaperName":"时态专项","ReleaseTime":"","Score":"","State":1}]}}"""
    }

    /**
     * Returns the activity together with the first tab's root view. The first wait is not asserted
     * because it only lets the fragment view appear. The second wait must pass: it needs one bound
     * homework card and the answered count from the overview response.
     */
    private fun tutorTab(): Pair<OneonOneActivity, View> {
        val screen = Robolectric.buildActivity(OneonOneActivity::class.java).setup().get()
        waitFor { screen.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val tab = screen.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        assertTrue(waitFor { (tab.findViewById<RecyclerView>(R.id.rv_homework).adapter as BaseQuickAdapter<*, *>).data.size == 1 &&
            tab.findViewById<TextView>(R.id.tv_answered).text.toString() == "2份" })
        return screen to tab
    }

    @Test
    fun tutoringTabShowsTheStudentsHomeworkAndUrgesIt() {
        // The urge response carries Data 0, and under it the success toast "催交作业成功" is expected.
        data["api/HastenCall/DoHastenCall.json"] = """{"Code":1,"Message":"","Data":0}"""
        val (_, tab) = tutorTab()
        // The heading joins the chosen student's name with 的作业情况.
        assertEquals("小明的作业情况", tab.findViewById<TextView>(R.id.tv_stu_homework).text.toString())
        assertTrue(waitFor { tab.findViewById<TextView>(R.id.tv_totalscore).text.toString() == "90" }) // its own request
        val card = row(tab.findViewById(R.id.rv_homework), 0)
        assertEquals("时态专项", card.findViewById<TextView>(R.id.tv_paper_name).text.toString())
        card.findViewById<View>(R.id.iv_hastencall).performClick()
        assertTrue(waitFor { toast() == "催交作业成功" })
        // The first urge request must name both the student and the card's paper. q is passed as
        // the failure message, so a mismatch prints the query.
        val q = sent("api/HastenCall/DoHastenCall")[0].query!!
        assertTrue(q, q.contains("StuID=STU1") && q.contains("PaperID=P1"))
    }

    @Test
    fun moreOpensTheStudentsHomeworkList() {
        val (screen, tab) = tutorTab()
        // tv_more starts HomeWorkActivity. The test builds it from the captured intent to check
        // that it lists the same student's homework.
        tab.findViewById<View>(R.id.tv_more).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(HomeWorkActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(HomeWorkActivity::class.java, intent).setup().get()
        assertTrue(waitFor { list.list.size == 1 })
        assertEquals("小明的作业情况", list.findViewById<TextView>(R.id.tv_title).text.toString())
        // last() skips the tab's own earlier list request and reads the one the list screen sent.
        assertTrue(sent("api/PaperInfo/GetPaperBaseInfoList").last().query!!.contains("StuID=STU1"))
    }

    @Test
    fun tutoringCardStartsMakingGrammarHomework() {
        val (screen, _) = tutorTab()
        // The grammar card is page f0 inside the tab fragment's child manager. It appears later
        // than the tab itself, so a second wait is needed.
        waitFor { screen.supportFragmentManager.fragments.any { it is OnlineTutorFragment && it.childFragmentManager.findFragmentByTag("f0")?.view != null } }
        val grammar = screen.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager.findFragmentByTag("f0")!!
        assertEquals(5f, grammar.requireView().findViewById<RatingBar>(R.id.rating_bar).rating) // no diagnosis yet: full stars
        grammar.requireView().findViewById<View>(R.id.tv_newbuilt).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AibkGeneratePaperActivity::class.java.name, intent.component!!.className)
        // The default of -1 tells a missing extra apart from the expected layer 0.
        assertEquals(0, intent.getIntExtra("Layer", -1))
        assertEquals("STU1", intent.getStringExtra("StuID"))
    }

    @Test
    fun cardsOpenTheScoreSheetAndMarkingOnTheTabAndInMore() {
        val (screen, tab) = tutorTab()
        tab.findViewById<View>(R.id.tv_more).performClick()
        val list = Robolectric.buildActivity(HomeWorkActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(waitFor { list.list.size == 1 })
        // Runs the same checks on the tab's card and on the list screen's card. Each card is
        // paired with the activity whose next started intent it produces, so both card adapters
        // are held to the same two actions.
        for ((from, card) in listOf(screen to row(tab.findViewById(R.id.rv_homework), 0), list to row(list.findViewById(R.id.rv), 0))) {
            // tv_analyze must open the 1-on-1 answer sheet with the student and the paper;
            // tv_answer must open question marking for the same student.
            card.findViewById<View>(R.id.tv_analyze).performClick()
            val sheet = shadowOf(from).nextStartedActivity
            assertEquals(AibkAnalysisAnswerSheetActivity_1v1::class.java.name, sheet.component!!.className)
            assertEquals("STU1", sheet.getStringExtra("StuID"))
            assertEquals("P1", sheet.getStringExtra("PaperID"))
            card.findViewById<View>(R.id.tv_answer).performClick()
            val marking = shadowOf(from).nextStartedActivity
            assertEquals(AibkQuesMarkActivity::class.java.name, marking.component!!.className)
            assertEquals("STU1", marking.getStringExtra("StuID"))
        }
    }

    /** The 学情分析 tab: its panels ask for the student the tab chose and open their trails for that student. */
    @Test
    fun analysisTabPanelsAskForTheChosenStudent() {
        // The analysis panels use the RZZD base, which is pointed at the stub here.
        Ext.RZZD_URL = backend.baseUrl
        data["api/RZZD/IsOpenStuRZZD_App.json"] = """{"Code":1,"Message":"","Data":true}"""
        // The month name is built from the current month (Calendar.MONTH counts from 0, hence the
        // +1), so it matches the current month on any run date. MonthValue 320 and MonthAdd 15
        // give the label "320（月增长15分）".
        data["api/RZZD/GetStuCognitiveIndex_App.json"] = """{"Code":1,"Message":"","Data":{"MonthAdd":15,"MonthTimeList":[
            {"MonthName":"${Calendar.getInstance().get(Calendar.MONTH) + 1}月","MonthValue":320,"WeekTimeList":[{"WeekValue":80}]}]}}"""
        // The one question type has a wrong rate of 0.5 and a careless rate of 0.25. The chart
        // must hold these as 50 and 25 in the y values of its first entry.
        data["api/RZZD/GetStuExerciseTrait_App.json"] = """{"Code":1,"Message":"","Data":{"Conclusion":2,"QuesAvgErrorRate":0.45,
            "QuesCarelessRate":0.3,"TypeInfoList":[{"SectionName":"听力","TypeName":"听力","TypeWrongRate":0.5,"TypeCarelessRate":0.25}]}}"""
        val screen = Robolectric.buildActivity(OneonOneActivity::class.java).setup().get()
        screen.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_analysis
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("f3")?.view?.findViewById<TextView>(R.id.tv_change_num)
            ?.text?.toString() == "320（月增长15分）" })
        // single() also requires that exactly one cognitive-index request was sent.
        assertTrue(sent("api/RZZD/GetStuCognitiveIndex_App").single().query!!.contains("StuID=STU1"))
        val trait = screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<BarChart>(R.id.bc_exercise)
        assertTrue(waitFor { trait.data != null }) // the trait panel's answer went through without an exception
        val first = trait.data.getDataSetByIndex(0).getEntryForIndex(0) // its wrong and careless rates, under its percent
        assertEquals(listOf(50f, 25f), first.yVals.toList())
        assertNotNull(first.icon)
        screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.btn_plates).performClick()
        // btn_plates passes the student under the lowercase key stuID, not StuID.
        assertEquals("STU1", shadowOf(screen).nextStartedActivity.getStringExtra("stuID"))
    }

    @Test
    fun analysisTabSwitchesToAnotherStudent() {
        // The added text starts with a comma, so the copy joins the array as a second student,
        // STU2 小红, who becomes row 1 of the popup.
        val screen = switchOnAnalysisTab { stu -> "," + stu.replace("STU1", "STU2").replace("小明", "小红") }
        assertEquals("小红", analysisStuName(screen))
        // After the switch, both the open check and the cognitive index must be requested again
        // for STU2.
        assertTrue(waitFor { sent("api/RZZD/IsOpenStuRZZD_App").any { it.query!!.contains("StuID=STU2") } })
        assertTrue(waitFor { sent("api/RZZD/GetStuCognitiveIndex_App").any { it.query!!.contains("StuID=STU2") } })
        screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.btn_plates).performClick()
        assertEquals("STU2", shadowOf(screen).nextStartedActivity.getStringExtra("stuID"))
    }

    /** A class list longer than the popup: choosing a student while most rows are off screen takes that student and school. */
    @Test
    fun analysisTabSwitchInALongListTakesTheChosenStudentsSchool() {
        // Adds 999 students, STU2 to STU1000, each named 学生N and given its own school, SC2 to
        // SC1000. Row 1 is STU2, so both the name and Ext.SCHOOLID must come from that row even
        // though most rows are never laid out.
        val screen = switchOnAnalysisTab { stu ->
            (2..1000).joinToString("") { "," + stu.replace("STU1", "STU$it").replace("小明", "学生$it").replace("SC1", "SC$it") }
        }
        assertEquals("学生2", analysisStuName(screen))
        assertEquals("SC2", Ext.SCHOOLID)
    }

    /** A teacher without students: the tutoring and analysis tabs open with no student chosen. */
    @Test
    fun tabsOpenWhenTheTeacherHasNoStudents() {
        Ext.RZZD_URL = backend.baseUrl
        data["api/RZZD/IsOpenStuRZZD_App.json"] = """{"Code":1,"Message":"","Data":true}"""
        val info = data["api/Common/GetTeacherInfo.json"]!!
        // Keeps the text before the first "[{", which opens ValidStuList, and closes it as an
        // empty array followed by the two object ends, so the teacher has no students.
        data["api/Common/GetTeacherInfo.json"] = info.substring(0, info.indexOf("[{")) + "[]}}"
        val (screen, tab) = tutorTab()
        // With no rows, tapping the name and confirming must neither crash nor choose anyone, so
        // STU_ID stays empty after the analysis tab loads.
        tab.findViewById<View>(R.id.tv_stuName).performClick() // the empty switch popup opens and closes
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        screen.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_analysis
        assertTrue(waitFor { sent("api/RZZD/IsOpenStuRZZD_App").isNotEmpty() })
        assertEquals("", Ext.STU_ID)
    }

    /** The stored student is no longer in the class: confirming the switch popup without tapping a name keeps that student, on both tabs. */
    @Test
    fun confirmingTheSwitchWithoutANameKeepsTheStoredStudent() {
        Ext.RZZD_URL = backend.baseUrl
        data["api/RZZD/IsOpenStuRZZD_App.json"] = """{"Code":1,"Message":"","Data":true}"""
        // finish ends the first visit, but the stored student stays in Ext.STU_ID because signedIn
        // ran only once for this test.
        tutorTab().first.finish() // an earlier visit stores 小明 (STU1), who then leaves the class
        // The class now holds only STU2 小红, while STU1 is still stored.
        data["api/Common/GetTeacherInfo.json"] = data["api/Common/GetTeacherInfo.json"]!!.replace("STU1", "STU2").replace("小明", "小红")
        val (screen, tab) = tutorTab()
        tab.findViewById<View>(R.id.tv_stuName).performClick()
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        screen.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_analysis
        assertTrue(waitFor { sent("api/RZZD/IsOpenStuRZZD_App").isNotEmpty() })
        // The same confirm without tapping a name is repeated on the analysis tab's own switch
        // popup.
        screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.tv_stuname).performClick()
        shadowOf(screen.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("STU1", Ext.STU_ID)
        // Every open check, including those sent after both confirms, must still name STU1.
        assertTrue(sent("api/RZZD/IsOpenStuRZZD_App").all { it.query!!.contains("StuID=STU1") })
    }

    /**
     * Null-safe so it can be polled before the f3 tab has a view.
     */
    private fun analysisStuName(screen: OneonOneActivity) =
        screen.supportFragmentManager.findFragmentByTag("f3")?.view?.findViewById<TextView>(R.id.tv_stuname)?.text?.toString()

    /** Serves the class's student STU1 小明 followed by [more] (made from STU1's entry), opens the analysis tab and chooses the second row in the switch popup. */
    private fun switchOnAnalysisTab(more: (String) -> String): OneonOneActivity {
        Ext.RZZD_URL = backend.baseUrl
        data["api/RZZD/IsOpenStuRZZD_App.json"] = """{"Code":1,"Message":"","Data":true}"""
        val info = data["api/Common/GetTeacherInfo.json"]!!
        // With the base response, info ends in …"小明"}]}}. This substring therefore runs from the
        // entry's {"Checked" through its closing } and excludes ]}}, and more(stu) is appended
        // right after it, inside the array.
        val stu = info.substring(info.indexOf("{\"Checked\""), info.lastIndexOf("]}}"))
        data["api/Common/GetTeacherInfo.json"] = info.replace(stu, stu + more(stu))
        val screen = Robolectric.buildActivity(OneonOneActivity::class.java).setup().get()
        screen.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_analysis
        // 小明 is the name shown before the switch, so row 1 in the popup is the first student that
        // more produces.
        assertTrue(waitFor { analysisStuName(screen) == "小明" })
        screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.tv_stuname).performClick()
        val window = shadowOf(screen.application).latestPopupWindow.contentView
        row(window.findViewById(R.id.rv_stu), 1).performClick()
        window.findViewById<View>(R.id.tv_confirm).performClick()
        return screen
    }
}
