/*
 * Covers two actions of the vocabulary plan screen. The search button opens a search screen whose
 * results show a word's scores and open its courseware. The share button downloads an export file
 * and offers it through a chooser. The @Before method points the base URLs at the test backend,
 * sets student S1 and stubs an empty plan, so the plan screen loads with no rows and only its
 * toolbar buttons matter. Each screen launched by a click is read back with started(), and the
 * search screen is then built from that intent so it gets the same extras.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** A student's vocabulary study plan: searching its words (a word opens its courseware) and exporting it. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanSearchAndExportTest : BackendTest() {

    @Before
    fun student() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.KNOWLEDGEPOINT_URL = backend.baseUrl
        Ext.STU_ID = "S1"
        // With empty lists in all three tiers the plan has no words, which is enough for both
        // toolbar tests.
        data["api/StuRZZD/GetStuVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":{"FirstVocab":0,
            "FirstVocabList":[],"SecondVocab":0,"SecondVocabList":[],"ThirdVocab":0,"ThirdVocabList":[]}}"""
    }

    private fun plan() = Robolectric.buildActivity(StudyPlanActivity::class.java,
        Intent(context, StudyPlanActivity::class.java).putExtra("type", 0)).setup().get()

    /**
     * Polls until the activity has launched something and returns that intent. nextStartedActivity
     * removes what it returns, so the intent is kept from the poll that found it instead of being
     * fetched a second time.
     */
    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        assertTrue(waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    @Test
    fun searchListsTheMatchingWordsAndAWordOpensItsCourseware() {
        Ext.CoursewareOBSInfo = CoursewareOBSInfo("", "", "", "", "", "", backend.baseUrl, "", "media")
        KlgCourseWareManager.setVipLimitState(context, false)
        data["api/StuRZZD/GetStuSearchVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":[{"ZsdString":"apple",
            "KlgUniqueID":"U9","MasteredLevel":"B","PersonalScore":72,"TestRate":0.86,"ExcellentScore":90,"StandardScore":60}]}"""
        data["api/RZZD/GetZSDCourseware.json"] = """{"Code":1,"Message":"","Data":"C0102B"}"""
        val plan = plan()
        plan.findViewById<android.view.View>(R.id.iv_search).performClick()
        // Building the search screen from the launched intent gives it the extras the plan screen
        // set.
        val search = Robolectric.buildActivity(VocabSearchListActivity::class.java, started(plan)).setup().get()
        // Setting the text and sending IME_ACTION_SEARCH runs the search the same way the
        // keyboard's search key does.
        search.findViewById<EditText>(R.id.edt_search).apply { setText("app"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val rows = search.findViewById<RecyclerView>(R.id.rv_search)
        assertTrue(waitFor { rows.adapter?.itemCount == 1 })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val row = rows.getChildAt(0)
        assertEquals("apple", row.findViewById<TextView>(R.id.tv_vocab).text.toString())
        // TestRate 0.86 is shown to one decimal as "0.9", PersonalScore 72 as "72分", and
        // MasteredLevel B unchanged.
        assertEquals("0.9", row.findViewById<TextView>(R.id.tv_test_rate).text.toString())
        assertEquals("72分", row.findViewById<TextView>(R.id.tv_index).text.toString())
        assertEquals("B", row.findViewById<TextView>(R.id.tv_master).text.toString())
        // The query is decoded first so the plain-text checks still match if the parameters are
        // percent-encoded. The query also serves as the failure message.
        val query = Uri.decode(sent("api/StuRZZD/GetStuSearchVocabInfoListApp").single().query!!)
        assertTrue(query, query.contains("SearchText=app") && query.contains("StuID=S1"))

        Thread.sleep(250) // launches within 200 ms of the previous one are dropped
        row.performClick()
        assertEquals(KlgCourseWareMainActivity::class.java.name, started(search).component?.className)
        // U9 is the row's KlgUniqueID, so the courseware lookup was made for the tapped result.
        assertTrue(sent("api/RZZD/GetZSDCourseware").single().query!!.contains("U9"))
    }

    @Test
    fun exportDownloadsThePlanAndSharesIt() {
        // Mounted external storage and a granted write permission are set up before the share
        // click, for the export's file write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The export reply names files/plan-s1.zip. The next line stubs that path with the bytes
        // the shared file must end up holding.
        data["api/StuRZZD/GetExportStuVocabPlans.json"] = """{"Code":1,"Message":"","Data":"{base}files/plan-s1.zip"}"""
        data["files/plan-s1.zip"] = "PK-plan"
        val plan = plan()
        plan.findViewById<android.view.View>(R.id.iv_share).performClick()
        val chooser = started(plan)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) overload is deprecated from API 33, hence the
        // suppression. The chooser's wrapped intent carries the shared file as EXTRA_STREAM.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(shared.toString(), shared.path!!.endsWith("/plan-s1.zip"))
        // Reading through the content resolver shows the shared URI points at the downloaded copy:
        // its text equals the stubbed body.
        assertEquals("PK-plan", context.contentResolver.openInputStream(shared)!!.reader().readText())
        // The export request must name the student set in @Before.
        assertTrue(sent("api/StuRZZD/GetExportStuVocabPlans").single().query!!.contains("StuID=S1"))
    }
}
