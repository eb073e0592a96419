/*
 * Checks the class header of the cognition tab and the path from the student list to a student's
 * portrait. showTab() hosts the tab fragment in a bare AppCompatActivity. @Before gives a no-data
 * reply to every endpoint below the header, so each test sets only the header and, where needed,
 * the student list. The header test reads the class name, full score, averages and the ring's
 * filled arc, which sweep() measures by drawing the ring into a recording Canvas. The second test
 * checks that a failed header leaves the class name invisible.
 */
package com.zenreren.znbkxx.teacher.newCognitive

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.cognitivediagnosis.DiagnosisStuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tab 3 (class cognition): the class header, the student list and opening a student's portrait. */
@RunWith(RobolectricTestRunner::class)
class CognitiveFragmentTest : BackendTest() {

    @Before
    fun urls() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.STAGE_NO = "B"
        // the teaching-management and cognitive-details pages below the header are not this test's: they get no data
        listOf("ExerciseTrait", "Grammer", "Language", "StudyFeature", "Vocabulary", "SpecialFocusStudents").forEach {
            data["api/TeacherRZZD/GetClass${it}APP_V3.json"] = NO_DATA
        }
        data["api/TeacherRZZD/GetClassScoreReport_V3.json"] = NO_DATA
        data["api/TeacherRZZD/GetPublishedPaperDailyAPP_V3.json"] = NO_DATA
        data["api/TeacherRZZD/GetStuInfoByClassApp.json"] = NO_DATA
    }

    /** The filled arc [ring] draws, in degrees. */
    private fun sweep(ring: View): Float {
        // Stays 0 if the ring draws no arc with a non-zero start.
        var filled = 0f
        // A Canvas with no bitmap; the overridden drawArc records calls instead of drawing.
        ring.draw(object : Canvas() {
            override fun drawArc(oval: RectF, start: Float, sweep: Float, useCenter: Boolean, paint: Paint) {
                // Arcs starting at 0 are skipped. The sweep of the last arc with any other start
                // is kept as the filled part.
                if (start != 0f) filled = sweep
            }
        })
        return filled
    }

    /**
     * Initialised when the test object is constructed, so it is already set when JUnit runs
     * urls(), even though it is declared below it.
     */
    private val NO_DATA = """{"Code":0,"Message":"无数据","Data":null}"""

    private fun showTab(): Pair<AppCompatActivity, CognitiveFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CognitiveFragment.newInstance("认知")
        // commitNow() makes the fragment's view exist before showTab() returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "f2").commitNow()
        fragment.setMenuVisibility(true)
        return activity to fragment
    }

    @Test
    fun headerShowsTheClassAndAStudentOpensThePortrait() {
        data["api/TeacherRZZD/GetTeacherHeaderInfoAPP_V3.json"] = """{"Code":1,"Message":"","Data":{"ChangeIndex":"-2",
            "ChangePaperCount":"3","ChangeScore":"5","ClassAvgIndex":"80","ClassAvgScore":"87","ClassTotalPaperCount":"12",
            "CourseClassName":"初二(1)班","FullScore":"150"}}"""
        data["api/TeacherRZZD/GetStuInfoByClassApp.json"] = """{"Code":1,"Message":"","Data":{"ClassStuInfo":[
            {"StuID":"S1","StuName":"李雷","StuPhotoPath":""}],"CourseClassID":"CC1","CourseClassName":"初二(1)班",
            "GlobalGrade":"K8","SchoolID":"SC1"}}"""
        val (activity, fragment) = showTab()
        val root = fragment.requireView()
        val className = root.findViewById<TextView>(R.id.TvClassName)
        // Waits for both the header and the student-list request, since the list is needed for the
        // dialog below.
        assertTrue(waitFor { className.visibility == View.VISIBLE && sent("api/TeacherRZZD/GetStuInfoByClassApp").isNotEmpty() })
        assertEquals("初二(1)班", className.text.toString())
        assertEquals("满分150分", root.findViewById<TextView>(R.id.Tv6).text.toString())
        assertEquals("中考预估成绩", root.findViewById<TextView>(R.id.Tv5).text.toString())
        // ClassAvgIndex is shown as given.
        assertEquals("80", root.findViewById<TextView>(R.id.Tv7).text.toString())
        assertTrue(idle { root.findViewById<TextView>(R.id.Tv3).text.toString() == "87" }) // the class average, in its ring
        val ring = root.findViewById<View>(R.id.Cp)
        // ClassAvgScore 87 of FullScore 150 is 0.58, so the arc must sweep 360 × 58 / 100 = 208.8
        // degrees.
        assertTrue(idle { sweep(ring) == 360f * 58 / 100 }) // filled to 58 of 100

        // the list arrives on its own call: the button opens the dialog once it has
        assertTrue(waitFor { root.findViewById<View>(R.id.IvStudentList).performClick(); ShadowDialog.getLatestDialog() != null })
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.RvCheckStudent)
        // Lays the dialog's list out so its single student row exists as a child view.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.RlItemView).performClick()
        assertEquals(DiagnosisStuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Choosing a row stores that student's StuID in Ext.STU_ID, which the portrait sends in
        // its request.
        assertEquals("S1", Ext.STU_ID)
    }

    @Test
    fun aFailedHeaderKeepsTheClassNameHidden() {
        data["api/TeacherRZZD/GetTeacherHeaderInfoAPP_V3.json"] = NO_DATA
        val (_, fragment) = showTab()
        // Waits until the header request has gone out before giving its failed reply time to be
        // handled.
        waitFor { sent("api/TeacherRZZD/GetTeacherHeaderInfoAPP_V3").isNotEmpty() }
        // Twenty short waits, about 400 ms in all, so a late change to the class name's visibility
        // would show before the check.
        repeat(20) { waitFor { true }; Thread.sleep(20) }
        // The class name must stay INVISIBLE, not GONE, when the header reply has no data.
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id.TvClassName).visibility)
    }
}
