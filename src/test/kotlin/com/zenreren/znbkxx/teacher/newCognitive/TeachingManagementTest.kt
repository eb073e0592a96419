/*
 * Drives the class teaching-management page of the cognitive tab under Robolectric, against the
 * test backend that BackendTest provides. urls() points the base addresses at that backend and
 * gives the page's unchecked sections a no-data reply. Each test then fills in the sections it
 * checks, and showPage() mounts the tab in a bare activity. Assertions read the rendered rows.
 * exports() presses an export button, waits for the export request and the file download, and
 * expects a share chooser. It returns the export request's query so a test can check what that
 * request named.
 */
package com.zenreren.znbkxx.teacher.newCognitive

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Tab 3's first page, class teaching management: students to focus on, the class score report and the published papers, with their exports. */
@RunWith(RobolectricTestRunner::class)
class TeachingManagementTest : BackendTest() {

    @Before
    fun urls() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // exports download to external storage
        // Every address the page may call points at the backend, and only BASE_URL carries the
        // api/ segment.
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        // The score-report export is expected to send this id back as CourseClassID=CC1.
        Ext.COURSE_CLASSID = "CC1"
        listOf("ExerciseTrait", "Grammer", "Language", "StudyFeature", "Vocabulary").forEach {
            data["api/TeacherRZZD/GetClass${it}APP_V3.json"] = NO_DATA
        }
        data["api/TeacherRZZD/GetTeacherHeaderInfoAPP_V3.json"] = NO_DATA
        data["api/TeacherRZZD/GetStuInfoByClassApp.json"] = NO_DATA
        data["files/report.xls"] = "xls"
    }

    /**
     * This is initialised when the test class is built, so it is set before urls() uses it even
     * though it is declared below. Code 0 with null Data is the reply for a section with nothing
     * to show.
     */
    private val NO_DATA = """{"Code":0,"Message":"无数据","Data":null}"""
    /**
     * An export reply has Code 1, and its Data names the file that urls() serves under
     * files/report.xls.
     */
    private val FILE = """{"Code":1,"Message":"","Data":"{base}files/report.xls"}"""

    /**
     * commitNow gives the fragment its view before this returns. The decor view is returned as the
     * root so that findViewById reaches the fragment's views.
     */
    private fun showPage(): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CognitiveFragment.newInstance("认知")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "f2").commitNow()
        // No pager holds the fragment here, so the visibility a pager gives its shown page is set
        // by hand.
        tab.setMenuVisibility(true)
        return activity to activity.window.decorView
    }

    /**
     * last() throws when path was never requested, and a request without a query gives an empty
     * string.
     */
    private fun query(path: String) = sent(path).last().query.orEmpty()

    /** The export asks for the file, downloads what the answer names and offers it to share. */
    private fun exports(activity: AppCompatActivity, button: View, path: String): String {
        button.performClick()
        assertTrue(waitFor { sent(path).isNotEmpty() && sent("files/report.xls").isNotEmpty() })
        var shared: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured on the read
        // that finds it. This also leaves the queue clear for a second export in the same test.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { shared = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        return query(path)
    }

    @Test
    fun focusStudentsAndScoreReportShowAndExport() {
        data["api/TeacherRZZD/GetPublishedPaperDailyAPP_V3.json"] = NO_DATA
        // These are the three focus lists shown in RvA, RvB and RvC: one entry, no entries, and
        // one entry.
        data["api/TeacherRZZD/GetClassSpecialFocusStudentsAPP_V3.json"] = """{"Code":1,"Message":"","Data":{
            "PaperList":[{"StuName":"李雷","StuData":"12.0"}],"IndexList":[],"RegressList":[{"StuName":"韩梅梅","StuData":"3"}]}}"""
        data["api/TeacherRZZD/GetClassScoreReport_V3.json"] = """{"Code":1,"Message":"","Data":{"CourseClassName":"初二(1)班",
            "StuReportDetailInfoList":[{"StuName":"李雷","PaperCount":"12","PaperScoreRate":"0.856","PredictedScore":"120",
            "ClassRank":"3","GradeRank":"45"}]}}"""
        data["api/TeacherRZZD/GetExportClassScoreReportAPP_V3.json"] = FILE
        val (activity, root) = showPage()
        assertTrue(waitFor { root.findViewById<RecyclerView>(R.id.RvA)?.adapter != null })
        // StuData 12.0 is expected to show as 12 with the unit suffix, so the decimal part is
        // dropped.
        val papers = row(root.findViewById<RecyclerView>(R.id.RvA), 1)
        assertEquals("李雷", papers.findViewById<TextView>(R.id.Tv1).text.toString())
        assertEquals("12份", papers.findViewById<TextView>(R.id.Tv2).text.toString())
        // The empty list still has a row at position 1, and that row shows its empty-rank layout.
        assertEquals(View.VISIBLE, row(root.findViewById<RecyclerView>(R.id.RvB), 1).findViewById<View>(R.id.LayoutEmptyRank).visibility)
        assertEquals("韩梅梅", row(root.findViewById<RecyclerView>(R.id.RvC), 1).findViewById<TextView>(R.id.Tv1).text.toString())

        assertTrue(waitFor { root.findViewById<RecyclerView>(R.id.RvStuCognitiveReport).adapter != null })
        val student = row(root.findViewById<RecyclerView>(R.id.RvStuCognitiveReport), 1)
        // Worked values: PaperScoreRate 0.856 is expected to show as 86%, a whole percent, and
        // ClassRank 3 with GradeRank 45 as 3/45.
        assertEquals(listOf("李雷", "12份", "86%", "120", "3/45"),
            listOf(R.id.Tv1, R.id.Tv2, R.id.Tv3, R.id.Tv4, R.id.Tv5).map { student.findViewById<TextView>(it).text.toString() })
        assertTrue(exports(activity, root.findViewById(R.id.TvExportCognitiveReport),
            "api/TeacherRZZD/GetExportClassScoreReportAPP_V3").contains("CourseClassID=CC1"))
    }

    @Test
    fun publishedPapersShowTheFirstPaperAndExportTheOnePicked() {
        data["api/TeacherRZZD/GetClassSpecialFocusStudentsAPP_V3.json"] = NO_DATA
        data["api/TeacherRZZD/GetClassScoreReport_V3.json"] = NO_DATA
        // The reply holds one day with papers P1 and P2, plus five score bands holding 2, 1, 3, 4
        // and 5 students.
        data["api/TeacherRZZD/GetPublishedPaperDailyAPP_V3.json"] = """{"Code":1,"Message":"","Data":{"TimeIndex":0,
            "ReleasedPaperList":[{"PaperIndex":0,"DayTime":"2026-12-15","DayLongTime":1,"ReleasedPaperList":[{"PaperID":"P1",
            "PaperName":"第一单元测试","PaperFullScore":100,"PaperAvgScore":80,"PaperScoreRate":0.8},{"PaperID":"P2",
            "PaperName":"第二单元测试","PaperFullScore":120,"PaperAvgScore":90,"PaperScoreRate":0.75}]}],
            "StuPaperScoreMap":[{"RangeMinScore":"0","RangeMaxScore":"60","StuCount":2},{"RangeMinScore":"60","RangeMaxScore":"70","StuCount":1},
            {"RangeMinScore":"70","RangeMaxScore":"80","StuCount":3},{"RangeMinScore":"80","RangeMaxScore":"90","StuCount":4},
            {"RangeMinScore":"90","RangeMaxScore":"100","StuCount":5}]}}"""
        data["api/TeacherRZZD/GetExportClassPaperScoreReportAPP_V3.json"] = FILE
        data["api/TeacherRZZD/GetExportClassPaperQTypeReportAPP_V3.json"] = FILE
        val (activity, root) = showPage()
        // On load the page asks again for the day's first paper, P1, and shows its name.
        assertTrue(waitFor { sent("api/TeacherRZZD/GetPublishedPaperDailyAPP_V3").any { it.query.orEmpty().contains("PaperID=P1") } })
        assertTrue(waitFor { root.findViewById<TextView>(R.id.TvPaperName).text.toString() == "第一单元测试" })
        row(root.findViewById(R.id.RvPaperArray), 1).findViewById<View>(R.id.IvPaper).performClick() // the day's second paper
        // Picking the second paper sends a new request naming P2, and the shown name follows it.
        assertTrue(waitFor { sent("api/TeacherRZZD/GetPublishedPaperDailyAPP_V3").any { it.query.orEmpty().contains("PaperID=P2") } })
        assertEquals("第二单元测试", root.findViewById<TextView>(R.id.TvPaperName).text.toString())

        // Both exports must name the picked paper, P2, and not the first one. The query is also
        // passed as the failure message.
        val scores = exports(activity, root.findViewById(R.id.TvExportStudentScore), "api/TeacherRZZD/GetExportClassPaperScoreReportAPP_V3")
        assertTrue(scores, scores.contains("PaperID=P2"))
        val analysis = exports(activity, root.findViewById(R.id.TvExportPaperAnalysis), "api/TeacherRZZD/GetExportClassPaperQTypeReportAPP_V3")
        assertTrue(analysis, analysis.contains("PaperID=P2"))
    }
}
