/*
 * Opens AibkSingleQuesEvaluationActivity once per code in TYPES from the same caller, and checks
 * the request, the title and the source line each time. For each type, GetQuesComment answers
 * quesJson for question Qi of that type. Requests add up across the loop, so type i is done once
 * i+1 of them have been sent.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToEvaluation

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.TYPES
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.quesJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** A single question's evaluation with the class's answers, for every question type. */
@RunWith(RobolectricTestRunner::class)
class QuesEvaluationTypesTest : BackendTest() {

    @Test
    fun everyTypesQuestionShowsItsEvaluation() {
        Ext.PLATFORM_URL = backend.baseUrl
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        TYPES.forEachIndexed { i, no ->
            data["api/Achievement/GetQuesComment.json"] = """{"Code":1,"Message":"","Data":${quesJson(no, "Q$i", "1")}}"""
            AibkSingleQuesEvaluationActivity.launch(start, "P1", "Q$i", no, "题$no")
            val a = Robolectric.buildActivity(AibkSingleQuesEvaluationActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
            val page = (a.findViewById<ViewPager>(R.id.VpSingleQuesEvaluation).adapter as FragmentPagerAdapter).getItem(0)
            // Each poll advances the main looper 100 ms, letting the page's request go out.
            assertTrue(no, waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sent("api/Achievement/GetQuesComment").size == i + 1 })
            assertTrue(sent("api/Achievement/GetQuesComment")[i].query!!.contains("QuesID=Q$i"))
            assertEquals("题$no", a.findViewById<TextView>(R.id.STvQuesName).text.toString())
            // The page's view may not exist yet, so every step of the lookup is nullable.
            val source = { page.view?.findViewById<TextView>(R.id.TvSourceFrom)?.text?.toString() }
            // Type P is not checked for the source line.
            if (no != "P") assertTrue(no, waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); source() == "来源: src Q$i" })
        }
    }
}
