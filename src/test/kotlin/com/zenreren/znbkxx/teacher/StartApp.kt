package com.zenreren.znbkxx.teacher

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenreren.backend.BackendStandIn
import com.zenreren.znbkxx.teacher.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not a test: surefire's default run leaves it out). Starts the backend
 * stand-in on stubs/backend-data, then the app (App + SplashActivity) under Robolectric, agrees to the
 * privacy dialog, goes through the guide and follows each screen the app starts, printing what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val url = BackendStandIn(File("../stubs/backend-data")).start()
        System.setProperty("cpbase.BaseAddress", url)
        System.setProperty("zenreren.backend.url", url)
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(6) {
            settle()
            show(activity)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("  dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                dialog.findViewById<View>(R.id.tv_privacy_agree)?.performClick()
            }
            activity.findViewById<ViewPager>(R.id.vp_guide)?.let { pager ->
                pager.currentItem = 2 // the guide's last page holds the button that goes on to sign-in
                settle()
                visible(activity.window.decorView, R.id.tv_guide_login)?.performClick()
            }
            val next = shadowOf(activity).nextStartedActivity ?: run { settle(); shadowOf(activity).nextStartedActivity } ?: return
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    private fun show(activity: Activity) =
        println("screen ${activity.javaClass.simpleName}: " + texts(activity.window.decorView).joinToString(" | "))

    private fun visible(v: View, id: Int): View? = when {
        v.visibility != View.VISIBLE -> null
        v.id == id -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { visible(v.getChildAt(it), id) }
        else -> null
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
