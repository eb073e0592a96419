/*
 * Drives the vocabulary study plan from loading to courseware. Type 0 lists the one first-tier
 * word from the stubbed reply, and tapping that word fetches its courseware ID and then launches
 * the courseware main screen. All base URLs and the courseware info point at the test backend.
 * Both replies are stored before the activity is built, because setup() starts the load.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A student's weak-vocabulary study plan; a word opens its courseware. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanActivityTest : BackendTest() {

    @Test
    fun vocabularyPlanListsTheWordsAndAWordOpensItsCourseware() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.KNOWLEDGEPOINT_URL = backend.baseUrl
        // Courseware info whose only non-empty fields are the backend URL and the last one. It is
        // set before the click that opens courseware.
        Ext.CoursewareOBSInfo = CoursewareOBSInfo("", "", "", "", "", "", backend.baseUrl, "", "media")
        KlgCourseWareManager.setVipLimitState(context, false)
        data["api/StuRZZD/GetStuVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":{"StuName":"李雷",
            "FirstVocab":1,"FirstVocabList":[{"ExcellentScore":90,"KlgUniqueID":"U7","MasteredLevel":"C","PersonalScore":40,
            "StandardScore":60,"ScoreRate":0.4,"TestRate":0.5,"ZsdString":"apple"}],
            "SecondVocab":0,"SecondVocabList":[],"ThirdVocab":0,"ThirdVocabList":[]}}"""
        data["api/RZZD/GetZSDCourseware.json"] = """{"Code":1,"Message":"","Data":"C0101A"}"""
        val activity = Robolectric.buildActivity(StudyPlanActivity::class.java,
            Intent(context, StudyPlanActivity::class.java).putExtra("type", 0)).setup().get()
        // FirstVocab 1 in the reply gives the count in this header, "常考词汇(1个)". The header is
        // polled because it fills only after the reply.
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tv)?.text?.toString() == "常考词汇(1个)" })
        val words = activity.findViewById<RecyclerView>(R.id.rv_1st)
        // Lays the list out by hand so the word row exists as a child view.
        words.measure(0, 0); words.layout(0, 0, 1000, 1000)
        val word = words.getChildAt(0).findViewById<TextView>(R.id.tv_vocab)
        assertEquals("apple", word.text.toString())

        Thread.sleep(250) // launches within 200 ms of the previous one are dropped
        word.performClick()
        var started: Intent? = null
        // The launch follows the GetZSDCourseware reply, so the started intent is polled.
        // nextStartedActivity removes the intent it returns, so the intent is captured on the poll
        // that finds it.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals(KlgCourseWareMainActivity::class.java.name, started!!.component?.className)
        // U7 is the tapped word's KlgUniqueID, so the courseware lookup was made for that word.
        assertTrue(sent("api/RZZD/GetZSDCourseware").single().query!!.contains("U7"))
    }
}
