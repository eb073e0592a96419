/*
 * Drives the teacher's personal-center fragment in both shells, MainActivity and OneonOneActivity,
 * plus the messages and help screens, under Robolectric against the backend that BackendTest
 * provides. Before each test, signedIn points the app's addresses at that backend and sets a class
 * id, teacher name and token. The tests then build an activity, click the fragment's views or list
 * rows, and check one of three results: the next activity Robolectric recorded as started, the
 * stored eye-care flag and row label, or the requests the backend received.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.base.userinfo.userinfosetting.PersonalsetActivity
import com.zenreren.cpbase.authentication.activities.LoginActivity
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.utils.EyeHealthUtil
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.ui.activity.HelpActivity
import com.zenreren.znbkxx.teacher.ui.activity.MainActivity
import com.zenreren.znbkxx.teacher.ui.activity.MessageActivity
import com.zenreren.znbkxx.teacher.ui.activity.OneonOneActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The "me" tab: the teacher, log-out, eye-care mode, its entries; the messages and help screens. */
@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest : BackendTest() {

    @Before
    fun signedIn() {
        // Runs before each test: BASE_URL is the backend address with api/ added and PLATFORM_URL
        // is the bare address, so the screens' calls reach the backend.
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.COURSE_CLASSID = "CC0901"
        CurrentUser.UserName = "王老师"
        CurrentUser.Token = "tk"
    }

    private fun meTab(): Pair<MainActivity, PersonalCenterFragment> {
        // Builds MainActivity through setup() and returns it paired with the fragment tagged f3.
        // The cast throws if that tag holds another fragment or none.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { true }
        return main to main.supportFragmentManager.findFragmentByTag("f3") as PersonalCenterFragment
    }

    @Test
    fun meTabShowsTheTeacherAndLogsOutBackToSignIn() {
        val (main, me) = meTab()
        assertEquals("王老师", me.requireView().findViewById<TextView>(R.id.tv_stuName).text.toString())
        val exit = me.requireView().findViewById<TextView>(R.id.btn_exit)
        assertEquals("退出登录", exit.text.toString())
        // The exit click opens a dialog, and only its confirm view logs out.
        exit.performClick()
        // The confirm view is looked up in the newest dialog Robolectric recorded, so the exit
        // click must have shown that dialog before this line.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout_ensure).performClick()
        // Logging out must start LoginActivity and finish MainActivity itself.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun oneOnOneMeTabShowsTheTeacherAndOpensMessages() {
        val shell = Robolectric.buildActivity(OneonOneActivity::class.java).setup().get()
        // In OneonOneActivity the me tab is reached by selecting its bottom-navigation item, and
        // its fragment is tagged f4 rather than f3.
        shell.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_personalcenter
        // The assertion waits on the fragment's view, not just the fragment, because the view
        // lookups below need requireView to succeed.
        assertTrue(waitFor { shell.supportFragmentManager.findFragmentByTag("f4")?.view != null })
        val me = shell.supportFragmentManager.findFragmentByTag("f4") as PersonalCenterFragment
        assertEquals("王老师", me.requireView().findViewById<TextView>(R.id.tv_stuName).text.toString())
        // Row 0 is the messages entry in this shell, as it is in MainActivity.
        row(me.requireView().findViewById(R.id.rv), 0).performClick()
        assertEquals(MessageActivity::class.java.name, shadowOf(shell).nextStartedActivity.component?.className)
    }

    @Test
    fun meTabTurnsEyeCareModeOnAndOff() {
        val (_, me) = meTab()
        val rv = me.requireView().findViewById<RecyclerView>(R.id.rv)
        // The flag is read before clicking, so the test holds whichever state it starts in. Row 2
        // is the eye-care entry.
        val before = EyeHealthUtil.getIsHealthEye(context)
        // label is a lambda, so each call reads the row as it is at that moment rather than a copy
        // taken before the clicks.
        val label = { row(rv, 2).findViewById<TextView>(R.id.tv).text.toString() }
        val shown = label()
        row(rv, 2).performClick()
        assertNotEquals(before, EyeHealthUtil.getIsHealthEye(context))
        // With the flag false at the start, one click makes it true and the row must read 夜间模式.
        // With it true at the start, the row must read 日间模式.
        assertEquals(if (before) "日间模式" else "夜间模式", label())
        // A second click must restore both the flag and the label first seen.
        row(rv, 2).performClick()
        assertEquals(before, EyeHealthUtil.getIsHealthEye(context))
        assertEquals(shown, label())
    }

    @Test
    fun meTabOpensMessagesHelpAndSettings() {
        val (main, me) = meTab()
        val rv = me.requireView().findViewById<RecyclerView>(R.id.rv)
        // Rows 0, 1 and 3 are clicked in turn, and nextStartedActivity is read after each click.
        // Each read takes that intent off Robolectric's queue, so each entry is matched with the
        // activity it alone started. Row 2 is the eye-care toggle tested above.
        val opened = listOf(0, 1, 3).map {
            row(rv, it).performClick()
            shadowOf(main).nextStartedActivity.component?.className
        }
        assertEquals(listOf(MessageActivity::class.java.name, HelpActivity::class.java.name,
            PersonalsetActivity::class.java.name), opened)
    }

    @Test
    fun messagesListMarkReadAndOpenMarking() {
        // Seeds one unread message for paper P1 in set S1 under the message-list path.
        data["api/RandomEval/GetRandomEvalMessage.json"] = """{"Code":1,"Message":"","Data":[
            {"CreateTime":"2024-03-01 08:30:00","IsRead":false,"PaperID":"P1","PaperName":"Unit 3","SetID":"S1","Text":"Unit 3 已随机评讲"}]}"""
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_message)
        // The screen must show exactly one row and also set Ext.MESSAGE_NUM to 1.
        assertTrue(waitFor { rv.adapter!!.itemCount == 1 && Ext.MESSAGE_NUM == 1 })
        row(rv, 0).performClick()
        assertTrue(waitFor { sent("api/RandomEval/ReadRandomEvalMessage").isNotEmpty() })
        // The click must send the read call with the message's PaperID in its query, and then open
        // the marking screen.
        assertTrue(sent("api/RandomEval/ReadRandomEvalMessage")[0].query!!.contains("PaperID=P1"))
        assertEquals(AibkQuesMarkActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun helpPageLoadsFromTheServer() {
        val screen = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val wv = screen.findViewById<WebView>(R.id.wv)
        // Only the prefix is checked: the loaded URL must start with the backend address plus
        // Web/UserHelp/.
        assertTrue(shadowOf(wv).lastLoadedUrl.startsWith(backend.baseUrl + "Web/UserHelp/"))
    }
}
