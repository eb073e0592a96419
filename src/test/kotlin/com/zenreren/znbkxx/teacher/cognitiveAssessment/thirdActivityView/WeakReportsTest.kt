/*
 * Exercises the weak-vocabulary report, the weak-grammar report and the vocabulary search screens
 * against answers the backend serves. The setup points every base URL at the backend, sets the
 * knowledge area to Z1 and serves the plan file. With that in place, exportsPlan can check that an
 * export request carries ZsdArea=Z1, that the named file is then downloaded, and that a chooser is
 * started to share it. The search test also points the courseware settings at the backend and
 * follows a result row to the courseware screen. The last test covers the refusing paths: an empty
 * search, and an export answered with an error code.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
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
import org.robolectric.shadows.ShadowToast

/** The weak-vocabulary and weak-grammar reports with their plan exports, and the vocabulary search that opens courseware. */
@RunWith(RobolectricTestRunner::class)
class WeakReportsTest : BackendTest() {

    @Before
    fun urls() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // exports download to external storage
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.ZSD_AREA = "Z1"
        // The plan file's body is served at files/plan.zip; the tests only check that it was
        // fetched, never its content.
        data["files/plan.zip"] = "zip"
    }

    /**
     * One word shared by the report and search answers: KlgUniqueID U1 becomes the UniqueCode of
     * the courseware request, and ScoreRate 0.856 is shown as 86%.
     */
    private val WORD = """{"KlgUniqueID":"U1","ZsdString":"apple","TestRate":3,"ClassScore":2.5,"ScoreRate":0.856,"ClassMasteredLevel":"B"}"""

    /** The export asks for the plan with the knowledge area, downloads what the answer names and offers it to share. */
    private fun exportsPlan(activity: Activity, button: View, path: String) {
        // The export answer's Data names files/plan.zip, which is why the download below is
        // awaited at that path.
        data["api/TeacherRZZD/$path.json"] = """{"Code":1,"Message":"","Data":"{base}files/plan.zip"}"""
        button.performClick()
        assertTrue(waitFor { sent("files/plan.zip").isNotEmpty() })
        // single() also requires exactly one export request for the one click.
        assertTrue(sent("api/TeacherRZZD/$path").single().query!!.contains("ZsdArea=Z1"))
        var shared: Intent? = null
        // nextStartedActivity is consumed when read, so the first non-null intent is kept through
        // also rather than read a second time.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { shared = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
    }

    @Test
    fun vocabularyReportListsTheWordsAndExportsThePlan() {
        data["api/TeacherRZZD/GetClassVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":{"VocabRecommendList":[$WORD],
            "FirstVocab":0,"FirstVocabList":[],"SecondVocab":0,"SecondVocabList":[],"ThirdVocab":0,"ThirdVocabList":[]}}"""
        val activity = Robolectric.buildActivity(ButtonViewVocabularyReportActivity::class.java).setup().get()
        // The title view is polled until it exists before its text is read.
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.TvVoca1) != null })
        // The count 共1个 in the title is the single entry of VocabRecommendList.
        assertEquals("优先推荐讲解词汇（共1个）", activity.findViewById<TextView>(R.id.TvVoca1).text.toString())
        // With SecondVocab 0 and an empty SecondVocabList, the second list is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.LlListView2).visibility)
        assertEquals("apple", row(activity.findViewById<RecyclerView>(R.id.RvVocabularyList1), 0)
            .findViewById<TextView>(R.id.TvZsd).text.toString())
        exportsPlan(activity, activity.findViewById(R.id.Iv2), "GetExportClassVocabPlans")
    }

    @Test
    fun grammarReportListsTheTopicsAndExportsThePlan() {
        data["api/TeacherRZZD/GetClassGrammerListApp.json"] = """{"Code":1,"Message":"","Data":{"GrammarRecommendList":[
            {"U_TopicName":"一般现在时","U_TopicScoreRate":0.4,"GrammerZsdList":[]}],"FirstGrammer":0,"SecondGrammer":0,"ThirdGrammer":0}}"""
        val activity = Robolectric.buildActivity(ButtonViewGrammarReportActivity::class.java).setup().get()
        // The list's adapter is polled before its first row is read.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.RvGrammarList1)?.adapter != null })
        assertEquals("一般现在时", row(activity.findViewById<RecyclerView>(R.id.RvGrammarList1), 0)
            .findViewById<TextView>(R.id.TvPa1).text.toString())
        exportsPlan(activity, activity.findViewById(R.id.IvExportReport), "GetExportClassGrammerPlans")
    }

    @Test
    fun aSearchedWordOpensItsCourseware() {
        Ext.KNOWLEDGEPOINT_URL = backend.baseUrl
        Ext.CoursewareOBSInfo = CoursewareOBSInfo("", "", "", "", "", "", backend.baseUrl, "", "media")
        KlgCourseWareManager.setVipLimitState(context, false)
        Thread.sleep(250) // launches within 200 ms of the previous one are dropped
        data["api/TeacherRZZD/GetClassSearchVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":[$WORD]}"""
        data["api/RZZD/GetZSDCourseware.json"] = """{"Code":1,"Message":"","Data":"C0101A"}"""
        val activity = Robolectric.buildActivity(ButtonViewSearchVocActivity::class.java).setup().get()
        val box = activity.findViewById<EditText>(R.id.EdtSearchText)
        box.setText("app")
        // Sending the search action from the keyboard starts the search, and the request must
        // carry the box's text as SearchText=app.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.findViewById<RecyclerView>(R.id.RvSearchList)
        assertTrue(waitFor { list.adapter != null })
        assertTrue(sent("api/TeacherRZZD/GetClassSearchVocabInfoListApp").single().query!!.contains("SearchText=app"))
        val row = row(list, 0)
        // The score rate 0.856 is shown as a whole percent: 85.6 rounds to 86.
        assertEquals("86%", row.findViewById<TextView>(R.id.Tv4).text.toString())
        // Clicking the row asks GetZSDCourseware for the word's KlgUniqueID and opens the
        // courseware screen with the returned code.
        row.findViewById<View>(R.id.LlItemView).performClick()
        var started: Intent? = null
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals(KlgCourseWareMainActivity::class.java.name, started!!.component?.className)
        assertEquals("C0101A", started!!.getStringExtra(KlgCourseWareMainActivity.KEY_KLGCODE))
        assertTrue(sent("api/RZZD/GetZSDCourseware").single().query!!.contains("UniqueCode=U1"))
    }

    @Test
    fun anEmptySearchIsRefusedAndAFailedExportSaysWhy() {
        val search = Robolectric.buildActivity(ButtonViewSearchVocActivity::class.java).setup().get()
        // The box is left empty, so the search is refused with a toast and no search request is
        // sent.
        search.findViewById<EditText>(R.id.EdtSearchText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("搜索栏不能为空！", toast())

        data["api/TeacherRZZD/GetClassVocabInfoListApp.json"] = """{"Code":1,"Message":"","Data":{"VocabRecommendList":[$WORD],
            "FirstVocab":0,"SecondVocab":0,"ThirdVocab":0}}"""
        // Code 0 marks the export as failed; its Message is what the toast must show, and no
        // download may follow.
        data["api/TeacherRZZD/GetExportClassVocabPlans.json"] = """{"Code":0,"Message":"暂无可导出的学习计划","Data":""}"""
        val report = Robolectric.buildActivity(ButtonViewVocabularyReportActivity::class.java).setup().get()
        assertTrue(waitFor { report.findViewById<View>(R.id.Iv2) != null })
        report.findViewById<View>(R.id.Iv2).performClick()
        assertTrue(waitFor { toast() == "暂无可导出的学习计划" })
        // Summing the two counts checks in one assertion that neither the empty search nor the
        // failed export led to a further request.
        assertEquals(0, sent("api/TeacherRZZD/GetClassSearchVocabInfoListApp").size + sent("files/plan.zip").size)
    }
}
