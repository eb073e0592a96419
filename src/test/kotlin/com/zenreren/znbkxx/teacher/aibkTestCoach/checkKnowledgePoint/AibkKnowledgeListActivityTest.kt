/*
 * Launches the knowledge point list with a single point (code K1, name apple, unique code U1),
 * taps its row and follows what happens next. With the VIP limit off, a word card activity from
 * the courseware library starts and shows the card the backend returns; with the limit on, the pay
 * callback fires and nothing starts. tapFirstPoint is shared by both tests and waits for the
 * GetKlgCode request. urls() points every base URL on this path at the local backend, and
 * noVipLimit turns the limit off after each test.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.checkKnowledgePoint

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zenreren.klgcourseware.R as KR

/** A question's knowledge points open the English word card through KlgCourseWareManager; the VIP limit holds. */
@RunWith(RobolectricTestRunner::class)
class AibkKnowledgeListActivityTest : BackendTest() {

    @Before
    fun urls() {
        // BASE_URL carries the api/ prefix itself, unlike the other URLs set here.
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.WORDS_URL = backend.baseUrl
        Ext.KNOWLEDGEPOINT_URL = backend.baseUrl
        Ext.CoursewareOBSInfo = CoursewareOBSInfo("", "", "", "", "", "", backend.baseUrl, "", "media")
        Thread.sleep(250) // launches within 200 ms of the previous one are dropped
    }

    /**
     * Resets the limit to off after every test, so the next test starts from the same state
     * whatever this one set.
     */
    @After
    fun noVipLimit() = KlgCourseWareManager.setVipLimitState(context, false)

    private fun tapFirstPoint(): AibkKnowledgeListActivity {
        data["api/WordTrain/GetKlgCode.json"] = """{"Code":1,"Message":"","Data":"C0101A"}"""
        val intent = Intent(context, AibkKnowledgeListActivity::class.java)
            .putStringArrayListExtra("ListCode", arrayListOf("K1"))
            .putStringArrayListExtra("ListName", arrayListOf("apple"))
            .putStringArrayListExtra("ListUniqueCode", arrayListOf("U1"))
        val activity = Robolectric.buildActivity(AibkKnowledgeListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.RvKnowledgePointList)
        // Measure and layout give the list its first row, so there is something to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.LlKnowledgePoint).performClick()
        // The tap first asks GetKlgCode for the point's library code, and both tests continue only
        // after that request has been seen.
        waitFor { sent("api/WordTrain/GetKlgCode").isNotEmpty() }
        return activity
    }

    @Test
    fun aPointOpensItsWordCard() {
        KlgCourseWareManager.setVipLimitState(context, false)
        // Version, platform configuration and the English card are served for the courseware
        // library; the card's KlgName apple and its meaning n. 苹果 are read back from the card
        // screen below.
        data["api/Klg/GetVersion.json"] = "\"v5.4\""
        data["api/Klg/GetPlatFormConfigure.json"] = """{"State":1,"Data":{"HttpIP":"127.0.0.1","HttpPort":"1"}}"""
        data["api/Klg/GetEnglishCard.json"] = """{"State":1,"Data":{"KlgCode":"C0101A","KlgName":"apple","KlgType":"Word",
            "WordData":{"US_phonetic":"[ˈæpl]","ClassicSen":"","ClassicTran":"","ExplainList":[{"CxAndExplain":"n. 苹果"}]}}}"""
        val activity = tapFirstPoint()
        var started: Intent? = null
        // The start is asynchronous, so the test polls until an intent appears and keeps it in
        // started.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals(KlgCourseWareMainActivity::class.java.name, started!!.component?.className)
        // The GetKlgCode query must carry the point's unique code U1, pulled out of the query
        // string with a regex.
        assertEquals("U1", sent("api/WordTrain/GetKlgCode").single().query?.let {
            Regex("UniqueCode=([^&]*)").find(it)?.groupValues?.get(1) })

        val card = Robolectric.buildActivity(KlgCourseWareMainActivity::class.java, started).setup().get()
        val word = card.findViewById<TextView>(KR.id.tv_word_name)
        assertTrue(waitFor { word?.text?.toString() == "apple" })
        assertEquals("n. 苹果", card.findViewById<TextView>(KR.id.tv_word_meaning).text.toString())
        // Exactly one card request is expected for one opened card.
        assertEquals(1, sent("api/Klg/GetEnglishCard").size)
    }

    @Test
    fun theVipLimitRefusesTheCourseware() {
        KlgCourseWareManager.setVipLimitState(context, true)
        var payAsked = false
        // Records that the library asked for payment instead of opening the courseware.
        KlgCourseWareManager.getInstance().setVipPayForCallBack { payAsked = true }
        val activity = tapFirstPoint()
        // The wait's result is ignored and payAsked is asserted on its own line, so a timeout
        // shows up as a plain assertion failure.
        waitFor { payAsked }
        assertTrue(payAsked)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Clears the callback so the singleton no longer holds this test's lambda.
        KlgCourseWareManager.getInstance().setVipPayForCallBack(null)
    }
}
