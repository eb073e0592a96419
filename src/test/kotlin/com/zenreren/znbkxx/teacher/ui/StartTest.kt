/*
 * Runs SplashActivity and the guide under Robolectric and checks where each start path leads.
 * signedInBefore() seeds the preferences that mark the guide as seen and consent as given. The
 * three tests after the first need these before the splash is built. nextStarted() reads which
 * activity the splash opened. The last test also sets a system property and has to clear it again.
 */
package com.zenreren.znbkxx.teacher.ui

import android.content.Context
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenreren.cpbase.authentication.activities.LoginActivity
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.ui.activity.GuideActivity
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.OneonOneActivity
import com.zenreren.znbkxx.teacher.ui.activity.SplashActivity
import com.zenreren.znbkxx.teacher.ui.dialog.CommonDialog
import com.zenreren.znbkxx.teacher.ui.dialog.PrivacyDialog
import com.zenreren.znbkxx.teacher.ui.fragment.GuideFragment3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: privacy consent, first-run guide, server discovery and the shell a teacher lands in. */
@RunWith(RobolectricTestRunner::class)
class StartTest : BackendTest() {

    private fun signedInBefore() {
        // commit() writes at once, so the values are in place before the splash is built and reads
        // them.
        context.getSharedPreferences("firstEnter", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        context.getSharedPreferences("ZenrerenListenClass", Context.MODE_PRIVATE).edit()
            .putBoolean("isAgreePermissions", true).commit()
    }

    /**
     * Waits for the splash to start something and returns that activity's class name. It returns
     * null if nothing started in time, which then fails the caller's assertEquals.
     */
    private fun nextStarted(splash: SplashActivity): String? {
        var next: String? = null
        waitFor { shadowOf(splash).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun firstStartAsksConsentThenShowsTheGuideWhoseLastPageLeadsOnAfterARecreate() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog)
        dialog.findViewById<TextView>(R.id.tv_privacy_agree).performClick()
        assertEquals(GuideActivity::class.java.name, nextStarted(splash))
        assertTrue(context.getSharedPreferences("ZenrerenListenClass", Context.MODE_PRIVATE)
            .getBoolean("isAgreePermissions", false))

        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup()
        // Position 2 is the third guide page. The recreate rebuilds the activity from saved state,
        // and afterwards exactly one GuideFragment3 is expected, with a login button that still
        // leads on.
        guide.get().findViewById<ViewPager>(R.id.vp_guide).currentItem = 2
        guide.recreate()
        guide.get().supportFragmentManager.fragments.filterIsInstance<GuideFragment3>().single()
            .requireView().findViewById<TextView>(R.id.tv_guide_login).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(guide.get()).nextStartedActivity.component!!.className)
        // Leaving the guide stores isFirst as false, the same value that signedInBefore() writes.
        assertFalse(context.getSharedPreferences("firstEnter", Context.MODE_PRIVATE).getBoolean("isFirst", true))
    }

    @Test
    fun teacherWithClassesLandsInMainAfterDiscovery() {
        signedInBefore()
        data.putAll(sample("api/SystemConfig/GetSystemConfigInfo.json",
            "api/Common/GetObsInfo.json", "api/CourseClass/GetCourseClassList.json"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
        // Six calls to the basic service and one class-list request are expected on the way to
        // MainActivity. After that, Ext.COURSE_CLASSID is expected to hold the sample class list's
        // id.
        assertEquals(6, sent("Base/WS/Service_Basic.asmx").size)
        assertEquals(1, sent("api/CourseClass/GetCourseClassList").size)
        assertEquals("CC0901", Ext.COURSE_CLASSID)
    }

    @Test
    fun teacherWithoutClassesLandsInOneOnOne() {
        signedInBefore()
        data.putAll(sample("api/SystemConfig/GetSystemConfigInfo.json",
            "api/Common/GetObsInfo.json"))
        // An empty class list sends the teacher to OneonOneActivity instead of MainActivity.
        data["api/CourseClass/GetCourseClassList.json"] = """{"Code":1,"Message":"","Data":[]}"""
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OneonOneActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun nonTeacherIsAskedForATeacherAccountAndLoggedOut() {
        signedInBefore()
        // The user type 2 is set before the splash is built. The finally block clears it so that
        // later tests in the same JVM do not see it.
        System.setProperty("cpbase.UserType", "2")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The wait's result is not checked here; the cast on the next line fails if no
            // CommonDialog appeared.
            waitFor { ShadowDialog.getLatestDialog() is CommonDialog }
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog
            assertEquals("登录失败，请使用教师账号登录", dialog.message.get())
            // Confirming the dialog is expected to open LoginActivity.
            dialog.findViewById<TextView>(R.id.confirm_tv)!!.performClick()
            assertEquals(LoginActivity::class.java.name, nextStarted(splash))
        } finally {
            System.clearProperty("cpbase.UserType")
        }
    }
}
