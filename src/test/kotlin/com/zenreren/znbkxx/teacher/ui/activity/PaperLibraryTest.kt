/*
 * Tests the paper library screen: the catalog filter popup, the switch to the personal library,
 * and the publish popup. `signedIn` seeds a catalog with one school library, one grade and two
 * versions, a one-paper page, and two classes. `library` opens the screen and waits until the
 * count reads one paper. `publishWindow` opens the publish popup from the first paper row. Tests
 * act on popups through Robolectric's latest-popup shadow. Afterwards, they check the recorded
 * requests' queries and JSON bodies via `sent`.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.view.WheelView
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.ui.fragment.PublishResultDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The paper library: catalog, school and version filters, the personal library, publishing to chosen classes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN") // the publish window cuts its day labels at the Chinese weekday
class PaperLibraryTest : BackendTest() {

    /**
     * Builds a one-paper page whose PaperID and name carry `id`. A test can then tell which
     * request filled the list by finding that id in the adapter data.
     */
    private fun papers(id: String) = """{"Code":1,"Message":"","Data":{"Count":1,"PageIndex":1,"PageSize":10,"List":[{"ImportTime":0,
        "ImportantZsdCount":0,"FullScore":100.0,"LastReleaseTime":0,"PaperDifficulty":"","PaperDistinguish":"","PaperEffective":"80",
        "PaperExposureRate":"","PaperID":"$id","PaperKnowledgeRate":"90","PaperMatchRate":"70","PaperName":"Paper $id",
        "ReleaseCount":0,"ReleaseCourseClass":[],"ZsdExamples":[]}]}}"""

    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.SCHOOLPAPER_URL = backend.baseUrl + "api/"
        Ext.GLOBAL_GRADE = "K9"
        CurrentUser.Token = "tk"
        // The first version, S9A, is what the first list request asks for. S9B is the version the
        // filter test switches to.
        data["api/Paper/GetCatalog.json"] = """{"Code":1,"Message":"","Data":[{"OneName":"校本试卷库","PaperType":"","TwoList":[
            {"PaperType":"","TwoName":"九年级","ThreeList":[{"PaperType":"S9A","ThreeName":"人教版"},{"PaperType":"S9B","ThreeName":"外研版"}]}]}]}"""
        data["api/Paper/GetPaperList.json"] = papers("P7")
        // Two classes, both not yet released to, are the rows of the publish popup's class list.
        data["api/CourseClass/GetGradeClassWithPaperState.json"] = """{"Code":1,"Message":"","Data":[
            {"CourseClassID":"CC0901","CourseClassName":"九(1)班","Flag":0,"IsRelease":false},
            {"CourseClassID":"CC0902","CourseClassName":"九(2)班","Flag":0,"IsRelease":false}]}"""
    }

    private fun publishWindow(screen: PaperLibraryActivity): View {
        row(screen.findViewById(R.id.rv), 0).findViewById<View>(R.id.tv_export).performClick()
        // latestPopupWindow can be null until the popup is created, hence the safe call inside the
        // wait.
        assertTrue(waitFor { shadowOf(screen.application).latestPopupWindow?.isShowing == true })
        return shadowOf(screen.application).latestPopupWindow.contentView
    }

    private fun library(): PaperLibraryActivity {
        val screen = Robolectric.buildActivity(PaperLibraryActivity::class.java).setup().get()
        // "共1份试卷" counts the single seeded paper. Once it shows, the first list request has
        // finished.
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.tv_paper_num).text.toString() == "共1份试卷" })
        return screen
    }

    @Test
    fun catalogFiltersPickSchoolVersionAndPersonalLibrary() {
        val screen = library()
        assertTrue(sent("api/Paper/GetPaperList")[0].query!!.contains("PaperType=S9A"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.chip_b).visibility)

        screen.findViewById<View>(R.id.tv_switch).performClick()
        val filter = shadowOf(screen.application).latestPopupWindow.contentView
        // The reply is swapped before done is tapped, so the next list request returns P8 while
        // the list opened with P7.
        data["api/Paper/GetPaperList.json"] = papers("P8")
        // Row 1 of rv_c is the second version. The query check below shows it maps to
        // PaperType=S9B.
        row(filter.findViewById(R.id.rv_c), 1).performClick()
        filter.findViewById<View>(R.id.tv_done).performClick()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Each adapter item is searched through its toString for the new paper's id.
        assertTrue(waitFor { (rv.adapter as BaseQuickAdapter<*, *>).data.any { it.toString().contains("P8") } })
        assertTrue(sent("api/Paper/GetPaperList").any { it.query!!.contains("PaperType=S9B") })

        data["api/Paper/GetPersonalPaperList.json"] = papers("M1")
        // The `filter` view captured earlier is used again after reopening, so the test expects
        // the popup to keep its content view.
        screen.findViewById<View>(R.id.tv_switch).performClick()
        // Row 1 of rv_a switches to the personal library, which is requested from its own path.
        // That request carries GlobalGrade=K9 from Ext.GLOBAL_GRADE.
        row(filter.findViewById(R.id.rv_a), 1).performClick()
        filter.findViewById<View>(R.id.tv_done).performClick()
        assertTrue(waitFor { (rv.adapter as BaseQuickAdapter<*, *>).data.any { it.toString().contains("M1") } })
        assertTrue(sent("api/Paper/GetPersonalPaperList")[0].query!!.contains("GlobalGrade=K9"))
    }

    @Test
    fun publishAPaperToAChosenClassForAnAnswerPeriod() {
        // The release reply lists only CC0902, with ContributionRate 75. The result dialog is
        // expected to show that 75 and that class's name.
        data["api/Paper/GetReleaseEffective.json"] = """{"Code":1,"Message":"","Data":{"ReleaseResult":true,"ClassEffectiveList":[
            {"CourseClassID":"CC0902","CourseClassName":"九(2)班","KlgRate":"5","KlgContributionRate":"60","ZsdRate":"",
            "ContributionRate":"75","RecordEffective":"3"}]}}"""
        data["api/Paper/AddReleasedRecord.json"] = """{"Code":1,"Message":"","Data":true}"""
        val screen = library()
        val publish = publishWindow(screen)
        assertTrue(sent("api/CourseClass/GetGradeClassWithPaperState")[0].query!!.contains("PaperID=P7"))

        // Row 1 is the second class, CC0902. The body check below expects it to be the only entry
        // in ClassList.
        row(publish.findViewById(R.id.rv), 1).findViewById<View>(R.id.cb_class).performClick()
        publish.findViewById<View>(R.id.rb_end).performClick()
        val days = publish.findViewById<WheelView>(R.id.wheel_day)
        // The wheel maps touch positions to rows only after it has a size. The width is fixed at
        // 300 and the height is left to the wheel.
        days.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        days.layout(0, 0, 300, days.measuredHeight)
        val t = SystemClock.uptimeMillis()
        // Down and up share the same timestamp and position, so they form a tap, not a drag.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { // a tap 1.75 rows below the centre: two days on
            days.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 150f, days.measuredHeight * 0.75f, 0))
        }
        // Idling the main looper for 500 ms lets the wheel's scroll settle on the new day before
        // publish reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        publish.findViewById<View>(R.id.tv_publish).performClick()

        assertTrue(waitFor { screen.supportFragmentManager.fragments.any { it is PublishResultDialog && it.view != null } })
        val result = screen.supportFragmentManager.fragments.first { it is PublishResultDialog }.requireView()
        assertEquals("75", result.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("九(2)班⇌", result.findViewById<TextView>(R.id.tv_class).text.toString())
        val body = JSONObject(sent("api/Paper/GetReleaseEffective")[0].body)
        assertEquals("P7", body.getJSONArray("PaperList").getString(0))
        assertEquals(1, body.getJSONArray("ClassList").length())
        assertEquals("CC0902", body.getJSONArray("ClassList").getJSONObject(0).getString("CourseClassID"))
        // The first ten characters are the yyyy-MM-dd part. The end date must be the start date
        // plus the two days the tap moved the wheel.
        val start = body.getString("StartTime").substring(0, 10)
        assertEquals(java.time.LocalDate.parse(start).plusDays(2).toString(), body.getString("EndTime").substring(0, 10))
        // With ReleaseResult true, a release-record request follows the effective check.
        assertTrue(waitFor { sent("api/Paper/AddReleasedRecord").isNotEmpty() })
    }

    @Test
    fun publishNeedsAClassAndAFailedReleaseShowsNoResult() {
        // ReleaseResult false with an empty class list should give a failure toast and no dialog.
        data["api/Paper/GetReleaseEffective.json"] = """{"Code":1,"Message":"","Data":{"ReleaseResult":false,"ClassEffectiveList":[]}}"""
        val screen = library()
        val publish = publishWindow(screen)
        // With no class ticked, publish shows the toast and sends no release request.
        publish.findViewById<View>(R.id.tv_publish).performClick()
        assertEquals("请选择发布班级", toast())
        assertTrue(sent("api/Paper/GetReleaseEffective").isEmpty())
        // Select all ticks both seeded classes, so the request's ClassList has two entries.
        publish.findViewById<View>(R.id.tv_select_all).performClick()
        publish.findViewById<View>(R.id.tv_publish).performClick()
        assertTrue(waitFor { toast() == "发布失败" })
        assertEquals(2, JSONObject(sent("api/Paper/GetReleaseEffective")[0].body).getJSONArray("ClassList").length())
        assertTrue(screen.supportFragmentManager.fragments.none { it is PublishResultDialog })
    }
}
