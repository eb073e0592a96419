/*
 * Covers the classic cases kept with a question's comment, and the video player, under Robolectric
 * against the BackendTest backend. signedIn() answers the comment screen with one teacher case and
 * two student cases built by case(). comment() opens CommentDetailActivity through the same jump
 * helper that the paper evaluation uses, then waits until the nested PublishFragment holds all
 * three cases. The tests then drive the add and edit screen, the preview dialog and the media
 * grid. They feed the results of started activities back by hand and check the uploads and save
 * bodies the backend received.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import com.zenreren.znbkxx.teacher.model.data.OBSInfo
import com.zenreren.znbkxx.teacher.ui.fragment.ClozeSectionFragment
import com.zenreren.znbkxx.teacher.ui.fragment.PublishFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Classic cases of a question's comment: add one with text and a picture, browse them, play an answer, edit one; the video player. */
@RunWith(RobolectricTestRunner::class)
class ClassicalCaseTest : BackendTest() {

    /**
     * Builds one student case for the given name. Its single answer and that answer's single item
     * both carry the audio path, and its answer texts are empty.
     */
    private fun case(name: String, audio: String) = """{"type":0,"num":1,"Result":1,"StuID":"S","StuName":"$name","AnswerList":[{
        "AudioPath":"$audio","ChildAnswer":"","ChildIndex":1,"EvalScore":0,"ImagePath":"","ScoreRate":1,"SortIndexType":0,"State":0,
        "StuAnswer":"","TotalScore":0,"WrittingAnswerType":0,"ItemList":[{"AudioPath":"$audio","EvalScore":0,"ImagePath":"",
        "ItemAnswer":"","ItemAskList":[],"ItemIndex":1,"ScoreRate":1,"State":0,"StuAnswer":"","TotalScore":0,"WrittingAnswerType":0}]}]}"""

    @Before
    fun signedIn() {
        Ext.BASE_URL = backend.baseUrl // the operation log of a save: BkApi keeps the first address it is given
        Ext.COMMENT_URL = backend.baseUrl
        // Comment endpoints use this address with the api/ segment, and keys such as
        // api/GetHardsolution.json are relative to it.
        Ext.BASE_URL_COMMENT = backend.baseUrl + "api/"
        Ext.SCHOOLID = "SC1"
        CurrentUser.SchoolID = "SC1"
        CurrentUser.Token = "tk"
        // Both upload settings point at the backend. The CNTFX prefix together with SchoolID SC1
        // gives picture keys of the form CNTFX/pictures/SC1 followed by the file name.
        Ext.OBSINFO = OBSInfo("", "", "", "", backend.baseUrl, "", "", "", "")
        Ext.CNTOBSINFO = CoursewareOBSInfo("", "", "obs-lancooznbk-middle", "", "", "", backend.baseUrl, "", "CNTFX")
        data["api/GetHardsolution.json"] = """{"Code":1,"Message":"","Data":{"ImagePath":"","PaperID":"P1","QuesID":"Q1","SolutionContent":""}}"""
        // One teacher case and two student cases make three entries in the adapter. The students
        // come first and the teacher's case last, as the final check of the edit test shows.
        data["api/GetNewClassicalCase.json"] = """{"Code":1,"Message":"","Data":{"TeaClassicCase":[{"Image":"","ClassicCase":"范文一"}],
            "StuClassicCase":[${case("小红", "CNTFX/audio/SC1/a1.mp3")},${case("小刚", "CNTFX/audio/SC1/a2.mp3")}]}}"""
        data["api/GetQuesWeakKnowledge.json"] = """{"Code":1,"Message":"","Data":{"ImportKlgList":[],"MainKlgList":[]}}"""
    }

    /** The comment screen of a paper's question (a writing one unless [ques] says otherwise), opened from the paper evaluation. */
    private fun comment(ques: String = """"TypeNo":"W","GenreID":5"""): Pair<CommentDetailActivity, PublishFragment> {
        val paper = Gson().fromJson("""{"PaperName":"期中卷","SetName":"","TempletID":"","SetID":"S1","TypeList":[{"QuesDetailList":[{
            "QuesID":"Q1",$ques,"ImportKlgList":[],"MainKlgList":[]}],"QuesList":[{"QuesID":"Q1","IsComment":false}]}]}""",
            PaperEvaluationInfor::class.java)
        val start = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The helper builds the intent from the paper, and the comment screen is built from
        // whatever that helper started, so the extras are those of the real path.
        JumpActivityHelp.goToCommentDetailActivity(start, paper, 0, 0)
        val screen = Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        var publish: PublishFragment? = null
        // The publish fragment sits two levels down, under the comment fragment. It is taken only
        // once all three cases have loaded, and later steps rely on that count.
        assertTrue(waitFor {
            publish = screen.supportFragmentManager.findFragmentByTag("comment")?.childFragmentManager?.findFragmentByTag("publish") as? PublishFragment
            publish?.view != null && publish!!.classicalAdapter.data.size == 3
        })
        return screen to publish!!
    }

    @Test
    fun caseWithTextAndPictureIsAddedAndSavedWithTheComment() {
        data["api/Comment/SaveClassicalCase.json"] = """{"Code":1,"Message":"","Data":true}"""
        data["api/SaveHardSolution.json"] = """{"Code":1,"Message":"","Data":true}"""
        val (screen, publish) = comment()
        val cases = publish.requireView().findViewById<RecyclerView>(R.id.rv_classical)
        // Position 3, one past the three cases, is the add entry; clicking it starts
        // AddClassicalActivity for a result.
        row(cases, 3).performClick()
        val toAdd = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddClassicalActivity::class.java.name, toAdd.intent.component!!.className)
        val add = Robolectric.buildActivity(AddClassicalActivity::class.java, toAdd.intent).setup().get()
        assertEquals("新增经典案例", add.findViewById<TextView>(R.id.tv_title).text.toString())
        add.findViewById<EditText>(R.id.edt_content).setText("范文二")
        // Permissions are granted before the picture row is tapped, so that the album choice pops
        // up.
        shadowOf(add.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        row(add.findViewById(R.id.rv), 0).performClick()
        shadowOf(add.application).latestPopupWindow.contentView.findViewById<View>(R.id.tv_fromAlbum).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        // The picked file is created on external storage so that the later upload has bytes to
        // send.
        val picture = File(Environment.getExternalStorageDirectory(), "storage/DCIM/case.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2)) }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
            arrayListOf(LocalMedia().apply { path = picture.path; mimeType = "image/jpeg" })))
        // Saving returns result code 200 together with the new case. That result is delivered to
        // the comment screen by hand, and the adapter grows from 3 entries to 4.
        add.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(200, shadowOf(add).resultCode)
        shadowOf(screen).receiveResult(toAdd.intent, 200, shadowOf(add).resultIntent)
        assertEquals(4, publish.classicalAdapter.data.size)

        // Publishing the comment uploads the picture by PUT under CNTFX/pictures/SC1/case.jpg and
        // then saves the cases.
        screen.supportFragmentManager.findFragmentByTag("comment")!!.requireView().findViewById<View>(R.id.btn_publish).performClick()
        assertTrue(waitFor { toast() == "保存成功" && sent("api/Comment/SaveClassicalCase").isNotEmpty() })
        val key = "CNTFX/pictures/SC1/case.jpg"
        assertTrue(backend.requests().last { it.method == "PUT" }.path.endsWith(key))
        val body = JSONObject(sent("api/Comment/SaveClassicalCase")[0].body)
        assertEquals("Q1", body.getString("QuesID"))
        // Only teacher cases are saved: the old one first, then the new one. The new case carries
        // the uploaded key as the src of its Image array.
        val saved = body.getJSONArray("ClassicCase")
        assertEquals(listOf("范文一", "范文二"), (0 until saved.length()).map { saved.getJSONObject(it).getString("ClassicCase") })
        assertEquals(key, JSONArray(saved.getJSONObject(1).getString("Image")).getJSONObject(0).getString("src"))
    }

    @Test
    fun casesAreBrowsedTheirAnswerPlayedAndATeachersCaseEdited() {
        // The second student's audio is served with known text so that its downloaded copy can be
        // recognised.
        data["CNTFX/audio/SC1/a2.mp3"] = "second-answer"
        val (screen, publish) = comment()
        // Row 1 opens the preview dialog on the second of three cases, hence 2/3.
        row(publish.requireView().findViewById(R.id.rv_classical), 1).performClick()
        val host = screen.supportFragmentManager.findFragmentByTag("comment")!!.childFragmentManager
        assertTrue(waitFor { (host.findFragmentByTag("preview") as? DialogFragment)?.dialog?.isShowing == true })
        val dialog = host.findFragmentByTag("preview") as DialogFragment
        assertEquals("2/3", dialog.dialog!!.findViewById<TextView>(R.id.tv_num).text.toString())
        assertTrue(waitFor { dialog.childFragmentManager.findFragmentByTag("f1")?.view != null })
        val page = dialog.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        assertEquals("小刚的作答", page.findViewById<TextView>(R.id.tv_stuName).text.toString())
        row(page.findViewById(R.id.rv_stuAnswer), 0).findViewById<View>(R.id.iv_audio).performClick()
        // Playing the audio is expected to download it, under its own file name, into the audio
        // folder of the app's external files.
        val played = File(Environment.getExternalStorageDirectory(), "Android/data/com.zenreren.znbkxx.teacher/files/audio/a2.mp3")
        assertTrue(waitFor { played.isFile && played.readText() == "second-answer" })

        dialog.dialog!!.findViewById<ViewPager2>(R.id.vp).setCurrentItem(2, false)
        assertTrue(waitFor { dialog.childFragmentManager.findFragmentByTag("f2")?.view != null })
        dialog.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<View>(R.id.btn_edit).performClick()
        val toEdit = shadowOf(screen).nextStartedActivityForResult
        // Editing starts the same add screen, with request code 300, the edit title and the case's
        // text prefilled.
        assertEquals(300, toEdit.requestCode)
        val edit = Robolectric.buildActivity(AddClassicalActivity::class.java, toEdit.intent).setup().get()
        assertEquals("编辑经典案例", edit.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("范文一", edit.findViewById<EditText>(R.id.edt_content).text.toString())
        edit.findViewById<EditText>(R.id.edt_content).setText("范文一（改）")
        edit.findViewById<View>(R.id.tv_save).performClick()
        // The edit's own result code and intent are passed back, after which both the teacher list
        // and the matching entry in classicalList hold the new text.
        shadowOf(screen).receiveResult(toEdit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals("范文一（改）", publish.teaClassicCaseList[0].classicCase)
        // In classicalList the teacher's text sits in the first item's stuAnswer. So the two
        // student entries give empty strings and the third gives the edited text.
        assertEquals(listOf("", "", "范文一（改）"), publish.classicalList.map { it.answerList[0].itemList[0].stuAnswer })
    }

    @Test
    fun rowsOfAClozeBoundAgainKeepOneAudioPlayerEach() {
        val child = """{"ChildAsk":"","ChildAnalysis":"","ChildAnswer":"","ChildAudio":{"Path":"CNTFX/audio/c.mp3"},"ChildOptionList":[],"ItemList":[{"ItemAnswer":"A"}]}"""
        // A cloze question with two child items, each with an audio path, replaces the default
        // question.
        val (screen, _) = comment(""""TypeNo":"C","GenreName":"完形填空","Resource":"","QuesBody":"","ChildList":[$child,$child]""")
        val cloze = screen.supportFragmentManager.findFragmentByTag("comment")!!.childFragmentManager.findFragmentById(R.id.fl_test) as ClozeSectionFragment
        val rv = cloze.requireView().findViewById<RecyclerView>(R.id.rv)
        // Binding row 1 gives each child row one player, and the full rebind below must leave the
        // count at two.
        row(rv, 1)
        assertEquals(2, cloze.adapter.subPlayer.size)
        cloze.adapter.notifyDataSetChanged(); row(rv, 1)
        assertEquals(2, cloze.adapter.subPlayer.size)
    }

    @Test
    fun aVideoOfTheCommentOpensInThePlayer() {
        val (screen, publish) = comment()
        // A video result is fed straight to the publish fragment with the picker's request code,
        // which puts one item in the media grid.
        val video = LocalMedia().apply { path = "/storage/DCIM/talk.mp4"; mimeType = "video/mp4" }
        publish.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(video)))
        val grid = publish.requireView().findViewById<RecyclerView>(R.id.rv)
        assertEquals(1, (grid.adapter as BaseQuickAdapter<*, *>).data.size)
        // Tapping the video opens VideoPlayerActivity with the path as VideoPath. The player built
        // from that intent must then show its view.
        row(grid, 0).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("/storage/DCIM/talk.mp4", intent.getStringExtra("VideoPath"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        assertTrue(waitFor { player.findViewById<View>(R.id.detail_player).isShown })
    }
}
