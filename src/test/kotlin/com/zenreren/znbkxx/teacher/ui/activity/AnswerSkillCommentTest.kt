/*
 * Exercises the answering-skill comment screen for one question type under Robolectric, with every
 * endpoint answered by the BackendTest backend. signedIn() points the addresses at that backend
 * and gives the comment endpoint one full reply. Every test that opens the screen through
 * commentScreen() reads that reply: a saved solution text, one selected skill, one classic wrong
 * question and one training question. Pages are found by the tags that ViewPager2's
 * FragmentStateAdapter gives them, "f" plus the position. Saves are checked by parsing the body
 * the backend received.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.QuestionAnalysisAdapter
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Answering-skill comments per question type: the skill tab, my comment, skills, classic wrong questions, training. */
@RunWith(RobolectricTestRunner::class)
class AnswerSkillCommentTest : BackendTest() {

    /**
     * Canned replies are keyed by path plus .json, while sent() is queried with the same path
     * without the suffix.
     */
    private val comment = "CNTFX/api/CNT/GetQTypeCommentsForTeacher.json"

    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.COMMENT_URL = backend.baseUrl
        Ext.STU_ID = "STU1"
        Ext.STU_NAME = "小明"
        CurrentUser.Token = "tk"
        // Only one skill is marked isSelect, and a save sends its KnowledgeCode, K1, as
        // AnsweringSkills. SolutionContent prefills the my-comment editor.
        data[comment] = """{"Code":1,"Message":"","Data":{"AnsweringSkills":[{"AnswerSkillDataList":[{"isSelect":true,
            "MainContext":"先读题干","SourceUrl":"","Title":"审题"}],"KlgType":"","KlgTypeCode":"","KnowledgeCode":"K1",
            "KnowledgeName":"定位法","Version":"","VersionCode":""}],"AudioPath":"","ClassicWrongQues":[{"Brief":"He ___ to school.",
            "LoseRate":0.5,"PaperName":"期中卷","QuesID":"Q1","RecordTime":"2024-03-01T08:00:00","UseTime":"","WeakZSDNum":1}],
            "Flag":0,"GenreID":"","PicturePath":"","RecQuesID":[{"QuesBrief":"She ___ a book.","QuesID":"Q2"}],"SchoolID":"SC1",
            "SolutionContent":"旧讲评","StuID":"STU1","TID":"T1","TypeNo":"","VideoPath":""}}"""
    }

    private fun commentScreen(): AnswerSkillCommentActivity {
        // typeNo A and genreID G1 match the extras the skill tab puts in its intent, and genreID
        // comes back as GenreID when the comment is saved.
        val intent = Intent().putExtra("typeName", "单项选择").putExtra("typeNo", "A").putExtra("genreID", "G1")
        val screen = Robolectric.buildActivity(AnswerSkillCommentActivity::class.java, intent).setup().get()
        // Page 0, my comment, must have a view before a test touches its editor or calls its
        // onActivityResult.
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("f0")?.view != null })
        return screen
    }

    @Test
    fun skillTabListsQuestionTypesAndOpensTheirComment() {
        data["CNTFX/api/CNT/GetAnswerSkillForMobile.json"] = """{"Code":1,"Message":"","Data":{"RecommendType":[{"AnswerNum":4,
            "GenreID":"G1","GenreName":"","LossRate":0.4,"TypeName":"单项选择","TypeNo":"A","IsComment":0}],"RecommendTypeCount":1,
            "TypeList":[],"NewCommentTypeList":[],"WarnRate":"0.6","Totalcount":1}}"""
        val main = Robolectric.buildActivity(OneonOneActivity::class.java).setup().get()
        // Selecting the skill item brings up the fragment tagged f1.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_skill
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("f1")?.view != null })
        val rv = main.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.rv_skill)
        // One RecommendType entry gives one card. The wait is on the adapter's data because the
        // list only fills once the reply has arrived.
        assertTrue(waitFor { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        val card = row(rv, 0)
        assertEquals("单项选择", card.findViewById<TextView>(R.id.tv_type).text.toString())
        // A card click starts the comment screen with the type's TypeNo and GenreID as extras,
        // which are read here from the started intent.
        card.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AnswerSkillCommentActivity::class.java.name, next.component!!.className)
        assertEquals("A", next.getStringExtra("typeNo"))
        assertEquals("G1", next.getStringExtra("genreID"))
    }

    @Test
    fun myCommentIsEditedAndPublished() {
        data["CNTFX/api/CNT/SaveAnswerSkillSolution.json"] = """{"Code":1,"Message":"","Data":{"result":1}}"""
        val screen = commentScreen()
        val edit = screen.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<EditText>(R.id.edt_content)
        assertEquals("旧讲评", edit.text.toString())
        // Replacing the prefilled text checks that the edited text, and not the loaded one, is
        // what gets published.
        edit.setText("先找关键词")
        screen.findViewById<View>(R.id.iv_publish).performClick()
        assertTrue(waitFor { toast() == "发布成功" })
        // Publishing sends Flag 1, while the plain save in failedSaveSaysSo sends Flag 0.
        val body = JSONObject(sent("CNTFX/api/CNT/SaveAnswerSkillSolution")[0].body)
        assertEquals("先找关键词", body.getString("SolutionContent"))
        assertEquals(1, body.getInt("Flag"))
        assertEquals("K1", body.getString("AnsweringSkills"))
        assertEquals("G1", body.getString("GenreID"))
    }

    @Test
    fun tabsShowSkillsClassicWrongQuestionsAndTraining() {
        val screen = commentScreen()
        val vp = screen.findViewById<ViewPager2>(R.id.vp)
        // Pages are switched without smooth scrolling, and the helper waits for the tagged
        // fragment's view because a page away from the current one may not exist yet.
        fun page(i: Int): View {
            vp.setCurrentItem(i, false)
            waitFor { screen.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
            return screen.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
        }
        val skills = page(1).findViewById<TabLayout>(R.id.tbl_skill)
        assertEquals("定位法", skills.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tv).text.toString())
        val wrong = row(page(2).findViewById(R.id.rv), 0)
        // The classic wrong question shows its PaperName after a source prefix.
        assertEquals("来源：期中卷", wrong.findViewById<TextView>(R.id.tv_from).text.toString())
        val training = row(page(3).findViewById(R.id.rv), 0)
        // The training tab lists the QuesBrief of each recommended question.
        assertEquals("She ___ a book.", training.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun audioRowsOfATrainingQuestionToAddBoundAgainKeepOneAudioPlayerEach() {
        // The replacement offered when adding training is one question, Q3: a cloze with two child
        // items, each carrying an audio path.
        data["CNTFX/api/CNT/GetChangeExpandPracticeQues.json"] = """{"Code":1,"Message":"","Data":[{"QuesBrief":"","QuesID":"Q3"}]}"""
        val child = """{"ChildAsk":"","ChildAnalysis":"","ChildAnswer":"","ChildAudio":{"Path":"CNTFX/audio/c.mp3"},"ChildOptionList":[],"ItemList":[{"ItemAnswer":"A"}]}"""
        data["CNTFX/api/CNT/GetResourceQuesInfo.json"] = """{"Code":1,"Message":"","Data":[{"QuesID":"Q3","TypeNo":"C","GenreName":"完形填空",
            "QuesBody":"","QuesAudio":{"Article":"","Path":""},"ChildList":[$child,$child]}]}"""
        val screen = commentScreen()
        screen.findViewById<ViewPager2>(R.id.vp).setCurrentItem(3, false)
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("f3")?.view != null })
        screen.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.tv_expand).performClick()
        // The add screen is built from the intent that the expand button started.
        val add = Robolectric.buildActivity(AddExpandQuesActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The question view belongs to the child fragment of page f0 that sits in the fcv
        // container.
        fun ques() = add.supportFragmentManager.findFragmentByTag("f0")?.childFragmentManager?.findFragmentById(R.id.fcv)?.view
        assertTrue(waitFor { ques() != null })
        val rv = ques()!!.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as QuestionAnalysisAdapter
        // Binding row 1 leaves each of the two child rows with a player, so subPlayer holds two.
        row(rv, 1)
        assertEquals(2, adapter.subPlayer.size)
        // A full rebind of the same rows must reuse those players, so the count stays at two
        // instead of growing.
        adapter.notifyDataSetChanged(); row(rv, 1)
        assertEquals(2, adapter.subPlayer.size)
    }

    @Test
    fun skillDialogOpensFromChangeAndItsCloseIconClosesIt() {
        data["CNTFX/api/CNT/GetAnswerSkillList.json"] = """{"Code":1,"Message":"","Data":[{"AnswerSkillDataList":[{"isSelect":true,
            "MainContext":"先读题干","SourceUrl":"","Title":"审题"}],"KlgType":"","KlgTypeCode":"","KnowledgeCode":"K1",
            "KnowledgeName":"定位法","Version":"","VersionCode":""}]}"""
        val screen = commentScreen()
        screen.findViewById<ViewPager2>(R.id.vp).setCurrentItem(1, false)
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("f1")?.view != null })
        val skills = screen.supportFragmentManager.findFragmentByTag("f1")!!
        // The change button opens the skill-list dialog inside the skill page's child fragment
        // manager, and that list comes from GetAnswerSkillList.
        skills.requireView().findViewById<View>(R.id.tv_change).performClick()
        assertTrue(waitFor { skills.childFragmentManager.findFragmentByTag("")?.view != null })
        val dialog = skills.childFragmentManager.findFragmentByTag("") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        // The close icon dismisses the dialog, so it is no longer added.
        assertTrue(waitFor { !dialog.isAdded })
    }

    @Test
    fun newPictureOfMyCommentIsUploadedBeforeItIsPublished() {
        data["CNTFX/api/CNT/SaveAnswerSkillSolution.json"] = """{"Code":1,"Message":"","Data":{"result":1}}"""
        Ext.SCHOOLID = "SC1"
        // Upload settings point at the backend. With SCHOOLID SC1, the picture's key becomes
        // CNTFX/pictures/SC1 followed by the file name.
        Ext.CNTOBSINFO = CoursewareOBSInfo("", "", "obs-lancooznbk-middle", "", "", "", backend.baseUrl, "", "CNTFX")
        val screen = commentScreen()
        val picture = File.createTempFile("skill", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/jpeg" }
        // The picker is bypassed: its result, one JPEG, is handed straight to page f0 with request
        // code 188.
        screen.supportFragmentManager.findFragmentByTag("f0")!!.onActivityResult(188, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media)))
        // Publishing first uploads the new picture as a PUT whose path ends in the key. The save
        // then carries that key as the src of the first PicturePath entry.
        screen.findViewById<View>(R.id.iv_publish).performClick()
        assertTrue(waitFor { toast() == "发布成功" })
        val key = "CNTFX/pictures/SC1/${picture.name}"
        assertTrue(backend.requests().last { it.method == "PUT" }.path.endsWith(key))
        val body = JSONObject(sent("CNTFX/api/CNT/SaveAnswerSkillSolution")[0].body)
        assertEquals(key, JSONArray(body.getString("PicturePath")).getJSONObject(0).getString("src"))
    }

    @Test
    fun failedSaveSaysSo() {
        // A result of 0 in Data marks the save as failed, even though Code is 1.
        data["CNTFX/api/CNT/SaveAnswerSkillSolution.json"] = """{"Code":1,"Message":"","Data":{"result":0}}"""
        val screen = commentScreen()
        // The save button sends Flag 0, and the failure toast follows.
        screen.findViewById<View>(R.id.iv_save).performClick()
        assertTrue(waitFor { toast() == "保存失败" })
        assertEquals(0, JSONObject(sent("CNTFX/api/CNT/SaveAnswerSkillSolution")[0].body).getInt("Flag"))
    }
}
