/*
 * Runs the teacher app from its splash screen into the one-on-one shell. From there it opens the
 * wrong-question comment tab and then one question's comment detail. `signedIn` seeds a teacher
 * with no class and one valid student, plus every reply that path needs. `detail` walks the path
 * and returns the detail screen together with its publish fragment. The tests then check the
 * question view, the answer list and audio download, a replay started while a play is ending, the
 * comment plan's publish body and uploads, a weak point opening its courseware, and a refused
 * publish.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.klgcourseware.ui.activity.KlgCourseWareMainActivity
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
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
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/** Wrong-question comments in the one-on-one shell: the list, the comment detail with the question and the students' answers and audio, the comment plan. */
@RunWith(RobolectricTestRunner::class)
class WrongQuestionCommentTest : BackendTest() {

    /**
     * These are the shared fields of one weak-knowledge entry. Each use splices them inside braces
     * next to its own Name and UniqueCode.
     */
    private val klg = """"FirstSelect":0,"IsSelect":0,"Code":"K","RzScore":0,"ScoreSize":0,"TestRate":0,"TestReq":0,"ZsdName":"""""
    /**
     * These are the shared fields of one answer item, without AudioPath, which `answer` adds.
     */
    private val item = """"EvalScore":0,"ImagePath":"","ItemAnswer":"","ItemAskList":[],"ItemIndex":1,"ScoreRate":1,"State":0,
        "StuAnswer":"","TotalScore":0,"WrittingAnswerType":0"""
    /**
     * Builds one answer with the given audio path set on the answer and on its single item.
     */
    private fun answer(audio: String) = """{"AudioPath":"$audio","ChildAnswer":"","ChildIndex":1,"EvalScore":0,"ImagePath":"",
        "ItemList":[{"AudioPath":"$audio",$item}],"ScoreRate":1,"SortIndexType":0,"State":0,"StuAnswer":"","TotalScore":0,"WrittingAnswerType":0}"""

    @Before
    fun signedIn() {
        // a teacher with no class who signed in before, in a new process (no student chosen yet)
        context.getSharedPreferences("firstEnter", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        context.getSharedPreferences("ZenrerenListenClass", Context.MODE_PRIVATE).edit().putBoolean("isAgreePermissions", true).commit()
        Ext.STU_ID = ""
        data.putAll(sample("api/SystemConfig/GetSystemConfigInfo.json", "api/Common/GetObsInfo.json"))
        // The class list is empty. The only student comes from ValidStuList in the teacher info,
        // and detail waits for the tutoring tab to pick that student.
        data["api/CourseClass/GetCourseClassList.json"] = """{"Code":1,"Message":"","Data":[]}"""
        data["api/Common/GetTeacherInfo.json"] = """{"Code":1,"Message":"","Data":{"PhotoPath":"","SchoolID":"SC1","SchoolImg":"",
            "SchoolName":"一中","UserID":"T1","UserName":"王老师","UserType":1,"ValidStuList":[{"Checked":false,"CityID":"","CountyID":"",
            "CourseClassID":"CC1","CourseClassName":"","EndTime":"","GlobalGrade":"K8","PhotoPath":"","ProvinceID":"","SchoolID":"SC1",
            "SchoolName":"一中","StageNo":"B","StartTime":"","StuID":"STU1","StuName":"小明"}]}}"""
        // One wrong question, Q1, has IsComment 0. The tab therefore shows one uncommented
        // question and a single card.
        data["CNTFX/api/CNT/GetWrongCommentForMobile.json"] = """{"Code":1,"Message":"","Data":{"CommentCount":0,"NewWrongNum":1,
            "TotalCount":1,"Statistics":[{"AnswerCount":3,"Date":"03.01","WrongCount":1}],"QuesList":[{"AnswerDate":"2024-03-01T08:00:00",
            "GenreID":"","GenreName":"","IsComment":0,"IsSpeak":0,"LossRate":0.5,"QuesID":"Q1","TypeName":"解答题","TypeNo":"Q"}]}}"""
        // the question as its evaluation detail gives it
        data["api/Achievement/GetQuesComment.json"] = """{"Code":1,"Message":"","Data":{"QuesID":"Q1","TypeNo":"Q","TypeName":"解答题",
            "GenreID":0,"GenreName":"","QuesBody":"<p>Why did he go?</p>","Resource":"","QuesAudio":{"Article":"","Path":"","TimeLength":0},
            "ImportKlgList":[{"Code":"K","Name":"时态","UniqueCode":"U1"}],"MainKlgList":[{"Code":"K","Name":"语态","UniqueCode":"U2"}],
            "ChildList":[{"ChildAnalysis":"","ChildAnswer":"To learn.","ChildAnswerType":0,"ChildAsk":"","ChildOptionList":[],
            "ItemList":[{"ItemAnswer":"To learn.","ItemAnalysis":"","ItemSortIndex":"1","SortIndex":"1","ItemOptionList":[],"ItemAskList":[]}]}]}}"""
        // The saved solution has text and one picture, stored as a JSON string inside ImagePath.
        // The publish view starts from both, and the plan test expects the picture's src to be
        // kept.
        data["CNTFX/api/CNT/GetWrongSolutionDetail.json"] = """{"Code":1,"Message":"","Data":{"ImagePath":
            "[{\"src\":\"CNTFX/pictures/SC1/old.jpg\"}]","PaperID":"","QuesID":"Q1","SolutionContent":"先看要点"}}"""
        // There is one teacher case and one student case, the two entries detail() waits for in
        // classicalAdapter.
        data["api/Comment/GetNewClassicalCase.json"] = """{"Code":1,"Message":"","Data":{"TeaClassicCase":[{"Image":"","ClassicCase":"范文一"}],
            "StuClassicCase":[{"type":0,"num":1,"AnswerList":[${answer("CNTFX/audio/SC1/a1.mp3")}],"Result":1,"StuID":"STU2","StuName":"小红"}]}}"""
        // Only U1 comes back as a weak point. U2 is in the question's MainKlgList, which is why
        // the plan test marks it by hand.
        data["api/Comment/GetQuesWeakKnowledge.json"] = """{"Code":1,"Message":"","Data":{"ImportKlgList":[{$klg,"Name":"时态","UniqueCode":"U1"}],"MainKlgList":[]}}"""
    }

    /** From the app's start: the one-on-one shell, its 错题讲评 tab ([list] sees it), the first question tapped. */
    private fun detail(list: (View) -> Unit = {}): Pair<CommentDetailActivity, PublishFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity is consumed inside the condition and kept in `next`, because a later
        // read would return null.
        assertTrue(waitFor { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        assertEquals(OneonOneActivity::class.java.name, next!!.component!!.className)
        val main = Robolectric.buildActivity(OneonOneActivity::class.java, next).setup().get()
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.tv_stu_homework)
            ?.text.toString() == "小明的作业情况" }) // the tutoring tab has chosen the student
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navigation_problemcounseling
        assertTrue(waitFor { main.supportFragmentManager.findFragmentByTag("f2")?.view != null })
        val tab = main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        val rv = tab.findViewById<RecyclerView>(R.id.rv_comment)
        assertTrue(waitFor { (rv.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        // `list` runs while the tab is showing and before its row is tapped, so its checks see the
        // list's own state.
        list(tab)
        row(rv, 0).performClick()
        assertTrue(waitFor { shadowOf(main).nextStartedActivity?.also { next = it } != null })
        assertEquals(CommentDetailActivity::class.java.name, next!!.component!!.className)
        val screen = Robolectric.buildActivity(CommentDetailActivity::class.java, next).setup().get()
        var publish: PublishFragment? = null
        assertTrue(waitFor {
            // The publish fragment sits inside the child manager of the "comment" fragment. The
            // wait ends only when its view exists and both classic cases have loaded.
            publish = screen.supportFragmentManager.findFragmentByTag("comment")?.childFragmentManager?.findFragmentByTag("publish") as? PublishFragment
            publish?.view != null && (publish!!.classicalAdapter.data.size == 2)
        })
        return screen to publish!!
    }

    @Test
    fun listOpensTheCommentDetailWithTheQuestionAndTheStudentsAnswersAndAudio() {
        data["api/mobile/W_ZNBK_GetStuAnswerList.json"] = """{"Code":1,"Message":"","Data":[{"AnswerList":[${answer("CNTFX/audio/SC1/s1.mp3")}],
            "EvalScore":"8","ScoreRate":0.57,"StuID":"STU1","StuName":"小明"}]}"""
        // The audio is served as plain text so that the saved file can be compared byte for byte
        // with what was served.
        data["obs/znbk/CNTFX/audio/SC1/s1.mp3"] = "ID3-audio" // the OBS bucket the app is given
        val (screen, publish) = detail { tab ->
            assertEquals("1", tab.findViewById<TextView>(R.id.tv_uncommented).text.toString())
            val card = row(tab.findViewById(R.id.rv_comment), 0)
            assertEquals("解答题", card.findViewById<TextView>(R.id.tv_type).text.toString())
            // The answer time shows only its date part, with dots between the parts.
            assertEquals("作答时间：2024.03.01", card.findViewById<TextView>(R.id.tv_lost_percent).text.toString())
            // last() is used because the list may be requested more than once; the checked request
            // must carry the chosen student.
            assertTrue(sent("CNTFX/api/CNT/GetWrongCommentForMobile").last().query!!.contains("STU1"))
        }
        assertTrue(sent("api/Achievement/GetQuesComment").single().query!!.contains("QuesID=Q1"))
        val question = screen.supportFragmentManager.findFragmentByTag("comment")!!.requireView().findViewById<View>(R.id.fl_test)
        assertEquals("解答题", question.findViewById<TextView>(R.id.tv_questionname).text.toString())
        // The question body reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(question.findViewById<WebView>(R.id.wv)).lastLoadDataWithBaseURL.data.contains("Why did he go?"))
        assertEquals("先看要点", publish.requireView().findViewById<EditText>(R.id.edt_content).text.toString())
        // The one picture from the saved ImagePath shows as one media item.
        assertEquals(1, (publish.requireView().findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("难题讲评方案", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // iv_detail switches the title and brings in the "detail" fragment with the students'
        // answers.
        screen.findViewById<View>(R.id.iv_detail).performClick()
        assertEquals("学生作答详情", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("detail")?.view != null })
        val answers = screen.supportFragmentManager.findFragmentByTag("detail")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(waitFor { (answers.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        val student = row(answers, 0)
        assertEquals("小明的作答", student.findViewById<TextView>(R.id.tv_stuName).text.toString())
        // ScoreRate 0.57 is shown as 57%.
        assertEquals("得分率:57%", student.findViewById<TextView>(R.id.tv_score).text.toString())
        row(student.findViewById(R.id.rv), 0).findViewById<View>(R.id.iv_audio).performClick()
        // Tapping the audio saves it under the app's external files directory, keeping its file
        // name s1.mp3.
        val saved = File(Environment.getExternalStorageDirectory(), "Android/data/com.zenreren.znbkxx.teacher/files/audio/s1.mp3")
        assertTrue(waitFor { saved.isFile && saved.readText() == "ID3-audio" })
    }

    @Test
    fun anAnswerTappedAgainAsItsFirstPlayEndsIsPlayedToItsEnd() {
        data["api/mobile/W_ZNBK_GetStuAnswerList.json"] = """{"Code":1,"Message":"","Data":[{"AnswerList":[${answer("CNTFX/audio/SC1/s1.mp3")}],
            "EvalScore":"8","ScoreRate":0.57,"StuID":"STU1","StuName":"小明"}]}"""
        data["obs/znbk/CNTFX/audio/SC1/s1.mp3"] = "a".repeat(4096) // four chunks of sound
        val (screen, _) = detail()
        screen.findViewById<View>(R.id.iv_detail).performClick()
        assertTrue(waitFor { screen.supportFragmentManager.findFragmentByTag("detail")?.view != null })
        val answers = screen.supportFragmentManager.findFragmentByTag("detail")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(waitFor { (answers.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        val audio = row(row(answers, 0).findViewById(R.id.rv), 0).findViewById<View>(R.id.iv_audio)
        // each play's first chunk waits until the test lets it go on
        val written = ConcurrentHashMap<AudioTrack, Int>()
        val first = LinkedBlockingQueue<AudioTrack>()
        val go = Semaphore(0)
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { track, bytes, _ ->
            if (written.merge(track, bytes.size) { a, b -> a + b } == bytes.size) { first.put(track); go.acquire() }
        }
        ShadowAudioTrack.addAudioDataListener(listener)
        try {
            audio.performClick() // downloads the answer, then plays it
            assertTrue(waitFor { first.poll() != null })
            // The second tap comes while the first play is still held inside its first chunk.
            audio.performClick()
            go.release() // the first play ends after the second has started
            // The second play's first write arrives here. Because only a first write queues,
            // `again` is a track other than the first one.
            val again = first.poll(10, TimeUnit.SECONDS)!!
            // Runs whatever the first play's end posted to the main thread before the second play
            // is let go.
            ShadowLooper.idleMainLooper()
            go.release()
            waitFor { written[again] == 4096 }
            // The second play wrote all 4096 bytes, so the first play's end did not cut it short.
            assertEquals(4096, written[again])
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener)
            // Spare permits keep any audio thread still blocked on `go` from hanging after the
            // test.
            go.release(10)
        }
    }

    @Test
    fun commentPlanIsPublishedWithTextMediaClassicCasesAndWeakPoints() {
        // A result of 1 gives the success toast; refusedPublishSaysSo seeds 0 for the failure
        // toast.
        data["CNTFX/api/CNT/SaveHardSolution.json"] = """{"Code":1,"Message":"","Data":{"result":1}}"""
        data["api/Comment/SaveTeacherWeakZsd.json"] = """{"Code":1,"Message":"","Data":true}"""
        val (screen, publish) = detail()
        val view = publish.requireView()
        view.findViewById<EditText>(R.id.edt_content).setText("先审题再动笔")
        // weak knowledge points: 语态 is marked too
        view.findViewById<View>(R.id.iv_zsd_add).performClick()
        val window = shadowOf(screen.application).latestPopupWindow
        val points = window.contentView.findViewById<RecyclerView>(R.id.rv_zsd)
        // Row 1 is U2. Confirming saves only that newly marked point, as the body checks below
        // show.
        row(points, 1).findViewById<CompoundButton>(R.id.tv_zsd).performClick()
        window.contentView.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(waitFor { !window.isShowing })
        val marked = JSONObject(sent("api/Comment/SaveTeacherWeakZsd")[0].body).getJSONArray("ZSDList")
        assertEquals(1, marked.length())
        assertEquals("U2", marked.getJSONObject(0).getString("UniqueCode"))
        // a new picture, a video and an audio from the picker, beside the picture the comment had
        val old = (view.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data[0] as LocalMedia
        fun media(ext: String, mime: String) = File.createTempFile("plan", ext).apply { writeBytes(byteArrayOf(1, 2, 3)) }
            .let { f -> LocalMedia().apply { path = f.path; realPath = f.path; mimeType = mime } }
        // The picker result repeats the old picture first. The body keeps it with its original
        // src, followed by the new picture.
        val picked = arrayListOf(old, media(".jpg", "image/jpeg"), media(".mp4", "video/mp4"), media(".mp3", "audio/mpeg"))
        publish.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        // Requests are counted before publishing so that only the publish's uploads are checked.
        // There are three PUTs, one per new file, and the old picture is not uploaded again.
        val before = backend.requests().size
        screen.supportFragmentManager.findFragmentByTag("comment")!!.requireView().findViewById<View>(R.id.btn_publish).performClick()
        assertTrue(waitFor { toast() == "发布成功" })
        val puts = backend.requests().drop(before).filter { it.method == "PUT" }.map { it.path }
        assertEquals(3, puts.size)
        val body = JSONObject(sent("CNTFX/api/CNT/SaveHardSolution")[0].body)
        assertEquals("先审题再动笔", body.getString("SolutionContent"))
        assertEquals(1, body.getInt("State"))
        assertEquals("STU1", body.getString("StuID"))
        val images = JSONArray(body.getString("ImagePath"))
        assertEquals("CNTFX/pictures/SC1/old.jpg", images.getJSONObject(0).getString("src"))
        // New files keep their temp file names. The picture goes under the pictures folder, and
        // both video and audio go under the audio folder.
        assertEquals("CNTFX/pictures/SC1/${File(picked[1].path).name}", images.getJSONObject(1).getString("src"))
        assertEquals("CNTFX/audio/SC1/${File(picked[2].path).name}", body.getString("VideoPath"))
        assertEquals("CNTFX/audio/SC1/${File(picked[3].path).name}", body.getString("AudioPath"))
        assertTrue(puts.all { p -> listOf(images.getJSONObject(1).getString("src"), body.getString("VideoPath"), body.getString("AudioPath")).any { p.endsWith(it) } })
        val cases = body.getString("ClassicalInfo")
        assertTrue(cases, cases.contains("小红") && cases.contains("范文一"))
        val zsd = body.getJSONArray("ZSDList")
        // Both weak points go out with IsSelect 1: U1 from the weak-knowledge reply and U2 marked
        // by hand.
        assertEquals(listOf("U1" to 1, "U2" to 1), (0 until zsd.length()).map { zsd.getJSONObject(it).let { k -> k.getString("UniqueCode") to k.getInt("IsSelect") } })
    }

    @Test
    fun aWeakPointOpensItsCourseware() {
        data["api/Comment/GetZsdWordCard.json"] = """{"Code":1,"Message":"","Data":{"OpenCareUrl":"","ZsdCode":"C0101A"}}"""
        val (screen, publish) = detail()
        val points = publish.requireView().findViewById<RecyclerView>(R.id.rv_zsd)
        assertTrue(waitFor { (points.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
        Thread.sleep(250) // launches within 200 ms of the previous one are dropped
        // Row 0 is U1, the point the reply returned, and the word-card request must name it.
        row(points, 0).performClick()
        var started: Intent? = null
        assertTrue(waitFor { shadowOf(screen).nextStartedActivity?.also { started = it } != null })
        assertEquals(KlgCourseWareMainActivity::class.java.name, started!!.component!!.className)
        assertTrue(sent("api/Comment/GetZsdWordCard").single().query!!.contains("UniqueCode=U1"))
    }

    @Test
    fun refusedPublishSaysSo() {
        data["CNTFX/api/CNT/SaveHardSolution.json"] = """{"Code":1,"Message":"","Data":{"result":0}}"""
        val (screen, publish) = detail()
        publish.requireView().findViewById<View>(R.id.iv_zsd_add).performClick()
        screen.supportFragmentManager.findFragmentByTag("comment")!!.requireView().findViewById<View>(R.id.btn_publish).performClick()
        assertTrue(waitFor { toast() == "发布失败" })
        // Even the refused publish sent the saved text unchanged, since the content field was
        // never edited.
        assertEquals("先看要点", JSONObject(sent("CNTFX/api/CNT/SaveHardSolution")[0].body).getString("SolutionContent"))
    }
}
