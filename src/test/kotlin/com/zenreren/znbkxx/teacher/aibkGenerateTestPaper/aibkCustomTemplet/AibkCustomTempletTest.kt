/*
 * Drives the template screens against the test backend. Each test builds an activity through
 * Robolectric with the intent extras it reads, waits with idle until the backend's answers reach
 * the views, then taps through lists and dialogs. It checks header texts, toasts, and the JSON or
 * query the app sent. setUp fills the shared answer map with the type lists and the save and
 * delete answers, and a test overwrites or adds keys before it builds its activity. Requests are
 * read back through sent, which sees only this test's traffic, so saved is called only after
 * waiting for the activity to finish.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeChoose
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeRevise
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.AibkGeneratePaperActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet.AibkTempletPreviewActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet.AibkTempletPreviewLookActivity
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Custom templates: build one, preview and edit a saved one, and view a system template. */
@RunWith(RobolectricTestRunner::class)
class AibkCustomTempletTest : BackendTest() {

    @Before
    fun setUp() {
        // Reading backend starts the shared server on first use; pointing both app addresses at it
        // makes every call the app sends land on the answer map.
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.ONEONONE_URL = backend.baseUrl
        ButtonUtils.isFastDoubleClick(0) // no tap of an earlier test counts as the first of a double tap
        // Answer keys carry a .json suffix, while sent matches the bare path. This is the list the
        // type chooser and revise dialog work from: one 单选题 type, TypeNo A, with QuesCount 2 and
        // one count entry scored 2.0.
        data["api/Templet/GetSelectedTypeList.json"] = """{"Code":1,"Message":"","Data":[{"IsChecked":false,
            "ItemCountCheckedPosition":0,"GenreID":1,"GenreName":"","TypeName":"单选题","TypeNo":"A","QuesCount":2,
            "IsOral":false,"CountList":[{"AttachedCheckedPosition":0,"ItemScore":2.0,"EachScore":2.0,"FeatureList":[],
            "ItemNum":1,"NewItemCount":1,"ScoreList":[2.0]}]}]}"""
        // The content of a saved template: one type A with two questions at 2.0 each, which is 4
        // points. The preview screens load it.
        data["api/Templet/GetTempletTypeList.json"] = """{"Code":1,"Message":"","Data":[{"GenreName":"","GenreID":1,
            "TypeIndex":1,"TypeName":"单选题","TypeNo":"A","OsFlag":"","SpecialFeatureCodes":[],
            "QuesList":[{"ItemNum":1,"ScoreList":[2.0]},{"ItemNum":1,"ScoreList":[2.0]}]}]}"""
        // Save and delete both answer Code 1. Without these keys, the save test and the replace
        // test could not reach their finish checks.
        data["api/Templet/SaveCustomizeTemplet.json"] = """{"Code":1,"Message":"","Data":"ok"}"""
        data["api/Templet/DelCustomizeTemplet.json"] = """{"Code":1,"Message":"","Data":"ok"}"""
    }

    /**
     * EditText is a TextView, so this also reads the name and answer-time fields.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps a row's type, takes one question off in the revise dialog and confirms. */
    private fun reviseFirstRow(a: Activity, rv: Int) {
        // row lays out the whole screen at 1080x4000 before taking the first row, so the row
        // exists even when the list starts below the fold.
        row(a, rv, R.id.LlItemView).performClick()
        // The cast throws if the tap did not open the revise dialog straight away, so a wrong
        // dialog fails the test here rather than at a later click.
        val revise = ShadowDialog.getLatestDialog() as DialogTempletQuesTypeRevise
        revise.findViewById<View>(R.id.IvBigLessen).performClick()
        revise.findViewById<View>(R.id.BtnQuesRevise).performClick()
    }

    /**
     * Takes the first save request this test sent. Index 0 throws when none was sent, so call it
     * only after the wait for finishing.
     */
    private fun saved() = JSONObject(sent("api/Templet/SaveCustomizeTemplet")[0].body)

    @Test
    fun customTempletIsBuiltRevisedAndSaved() {
        // TempletType 6 is passed through unchanged and comes back in the saved body.
        val a = Robolectric.buildActivity(AibkCustomTempletActivity::class.java,
            Intent().putExtra("TempletType", 6)).setup().get()
        // the type chooser opens by itself once the types are loaded
        assertTrue(idle { ShadowDialog.getLatestDialog() is DialogTempletQuesTypeChoose })
        // IvBigAdd and IvSmallAdd are each tapped once before BtnQuesAdd confirms the choice.
        val choose = ShadowDialog.getLatestDialog()
        choose.findViewById<View>(R.id.IvBigAdd).performClick()
        choose.findViewById<View>(R.id.IvSmallAdd).performClick()
        choose.findViewById<View>(R.id.BtnQuesAdd).performClick()
        // The expected header counts 3 questions worth 7.5 in all, which is 2.5 each (3 × 2.5).
        // The row below shows that per-question 2.5.
        assertEquals("共3大题，3小题，总分7.5分", text(a, R.id.TvTemplateInfor))
        assertEquals("共3题，3小题，2.5分", row(a, R.id.RvCustomTemplate, R.id.TvQuesTypeInfor).let { (it as TextView).text.toString() })

        reviseFirstRow(a, R.id.RvCustomTemplate)
        // One question taken off leaves 2 × 2.5 = 5 points.
        assertEquals("共2大题，2小题，总分5分", text(a, R.id.TvTemplateInfor))

        a.findViewById<EditText>(R.id.EdtCustomTemplateName).setText("我的模板")
        a.findViewById<EditText>(R.id.EdtSuggestAnswerTime).setText("") // a cleared time asks for one
        a.findViewById<View>(R.id.TvSaveCustomTemplet).performClick()
        // An empty answer time is expected to stop the save with this toast, and the screen stays
        // open for the second try.
        assertEquals("请输入建议作答时长", toast())
        a.findViewById<EditText>(R.id.EdtSuggestAnswerTime).setText("30")
        a.findViewById<View>(R.id.TvSaveCustomTemplet).performClick()
        // Saving posts the template and then finishes the screen, so waiting for finishing also
        // waits for the request.
        assertTrue(idle { a.isFinishing })
        val body = saved()
        assertEquals("我的模板", body.getString("TempletName"))
        assertEquals(30, body.getInt("AnswerLength"))
        assertEquals(1, body.getInt("State"))
        assertEquals(6, body.getInt("TempletType"))
        // Content holds one entry per question type. After the revise there are 2 questions left,
        // each with a first score of 2.5, compared exactly.
        val type = body.getJSONArray("Content").getJSONObject(0)
        assertEquals("A", type.getString("TypeNo"))
        assertEquals(2, type.getJSONArray("QuesList").length())
        assertEquals(2.5, type.getJSONArray("QuesList").getJSONObject(0).getJSONArray("ScoreList").getDouble(0), 0.0)
    }

    @Test
    fun savedTempletIsPreviewedEditedAndReplaced() {
        // another type comes first; the revise dialog still preselects the template's 单选题
        data["api/Templet/GetSelectedTypeList.json"] = """{"Code":1,"Message":"","Data":[{"GenreID":2,"GenreName":"",
            "TypeName":"完形填空","TypeNo":"C","QuesCount":1,"CountList":[{"ItemNum":5,"ItemScore":1.0,"FeatureList":[],
            "ScoreList":[1.0]}]},{"GenreID":1,"GenreName":"","TypeName":"单选题","TypeNo":"A","QuesCount":2,
            "CountList":[{"ItemNum":1,"ItemScore":2.0,"EachScore":2.0,"FeatureList":[],"ScoreList":[2.0]}]}]}"""
        // The name, counts, full score and answer length come in as extras. The save at the end
        // expects the name 旧模板 and length 20 unchanged, since neither is edited.
        val intent = Intent().putExtra("TempletType", 6).putExtra("TempletId", "TP2").putExtra("TempletName", "旧模板")
            .putExtra("TypeCount", 1).putExtra("ItemCount", 2).putExtra("FullScore", 4.0).putExtra("AnswerLength", 20)
        val a = Robolectric.buildActivity(AibkTempletPreviewActivity::class.java, intent).setup().get()
        // Both conditions are needed: reviseFirstRow taps the row, and the revise dialog works
        // from templetSelectedTypeListInfor, which loads separately from the row list.
        assertTrue(idle { a.findViewById<RecyclerView>(R.id.RvTemplatePreview).adapter?.itemCount == 1 &&
            a.templetSelectedTypeListInfor != null })
        assertEquals("旧模板", text(a, R.id.EdtCustomTemplateName))
        assertEquals("共1大题，2小题，总分4分", text(a, R.id.TvTemplateInfor))
        reviseFirstRow(a, R.id.RvTemplatePreview)
        // Dropping one of the two 2.0-point questions leaves 1 question and 2 points.
        assertEquals("共1大题，1小题，总分2分", text(a, R.id.TvTemplateInfor))

        a.findViewById<View>(R.id.TvSaveCustomTemplet).performClick()
        assertTrue(idle { a.isFinishing })
        // Saving an edited template is expected to delete the old one by its TempletID and save a
        // new one. The test checks that both requests were sent, but not their order.
        assertTrue(sent("api/Templet/DelCustomizeTemplet")[0].query!!.contains("TempletID=TP2"))
        // saved parses the request body again on each call, so the repeated calls all read the
        // same first save.
        assertEquals("旧模板", saved().getString("TempletName"))
        assertEquals(20, saved().getInt("AnswerLength"))
        assertEquals(1, saved().getJSONArray("Content").getJSONObject(0).getJSONArray("QuesList").length())
        assertEquals("A", saved().getJSONArray("Content").getJSONObject(0).getString("TypeNo"))
    }

    @Test
    fun systemTempletIsShownReadOnlyAndCannotBeDeleted() {
        // GetExceedList answers with an empty list, because this test picks no difficulty and only
        // needs the template list to load.
        data["api/PaperInfo/GetPaperInit.json"] = """{"Code":1,"Message":"","Data":{"PaperID":"P1","PaperName":"作业"}}"""
        data["api/PaperInfo/GetExceedList.json"] = """{"Code":1,"Message":"","Data":[]}"""
        data["api/Gram/GetTopicList.json"] = """{"Code":1,"Message":"","Data":[{"TopicID":"T1","TopicName":"时态",
            "RecommendationIndex":3,"SubTopicList":[{"IsChecked":false,"SubTopicID":"S12","SubTopicName":"一般现在时"}]}]}"""
        // One brief template, TP1, with Resource 0. The delete tap below is expected to be refused
        // for it with the system-template toast.
        data["api/Templet/GetTempletBriefList.json"] = """{"Code":1,"Message":"","Data":[{"IsChecked":false,"IsShow":true,
            "TempletIndex":0,"AnswerLength":40,"FullScore":4,"ItemCount":2,"Resource":0,"State":1,
            "TempletID":"TP1","TempletName":"标准模板","TempletType":6,"TypeCount":1}]}"""
        val g = Robolectric.buildActivity(AibkGeneratePaperActivity::class.java,
            Intent().putExtra("Layer", 0).putExtra("StuID", "STU1")).setup().get()
        assertTrue(idle { g.findViewById<RecyclerView>(R.id.RvTempletChoose).adapter != null })
        // The delete icon and the row body are different views of the same first row, so each is
        // looked up and tapped on its own.
        row(g, R.id.RvTempletChoose, R.id.IvDeleteFormPlate).performClick()
        assertEquals("系统模板不支持删除", toast())
        row(g, R.id.RvTempletChoose, R.id.LlItemView).performClick()
        // nextStartedActivity removes the intent it returns, so it is read once and reused to
        // build the next screen.
        val look = shadowOf(g).nextStartedActivity
        assertEquals(AibkTempletPreviewLookActivity::class.java.name, look.component!!.className)

        val a = Robolectric.buildActivity(AibkTempletPreviewLookActivity::class.java, look).setup().get()
        assertTrue(idle { a.findViewById<RecyclerView>(R.id.RvTemplatePreview).adapter != null })
        // The look screen asks for the template's types with the TempletID taken from the brief
        // list row.
        assertTrue(sent("api/Templet/GetTempletTypeList")[0].query!!.contains("TempletID=TP1"))
        assertEquals("共1大题，2小题，总分4分", text(a, R.id.TvTemplateInfor))
        assertEquals("40", text(a, R.id.EdtSuggestAnswerTime))
        // The row's score is the per-question score. TempletTypeList gives each question 2.0, so
        // the row reads 2分 beside 2 questions.
        assertEquals("共2题，2小题，2分", (row(a, R.id.RvTemplatePreview, R.id.TvQuesTypeInfor) as TextView).text.toString())
        assertEquals(View.GONE, row(a, R.id.RvTemplatePreview, R.id.IvDelete).visibility)
        // The earlier delete tap must not have reached the backend either.
        assertTrue(sent("api/Templet/DelCustomizeTemplet").isEmpty())
    }

    @Test
    fun failedTypeListClosesTheBuilder() {
        // Code 0 with a Message is expected to close the builder and show that message as a toast.
        data["api/Templet/GetSelectedTypeList.json"] = """{"Code":0,"Message":"无可用题型","Data":null}"""
        val a = Robolectric.buildActivity(AibkCustomTempletActivity::class.java,
            Intent().putExtra("TempletType", 6)).setup().get()
        assertTrue(idle { a.isFinishing })
        assertEquals("无可用题型", toast())
    }
}
