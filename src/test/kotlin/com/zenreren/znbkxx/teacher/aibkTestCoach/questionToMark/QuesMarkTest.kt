/*
 * Marks subjective answers on the real marking pages and checks what SavePaperEval receives. ques,
 * type and paper nest a paper's questions by sort index; child, answer, student and detail give
 * one question's children and each student's answer to them. open serves both responses and builds
 * AibkQuesMarkActivity. rows finds the answer list of the page actually shown and lays it out, so
 * enterScore can type into a student's field. saved flattens the last save body into
 * 'student:child=score/state' strings, so each test compares a whole save at once. The tests cover
 * the reminder on leaving, composite parts, swiping before a question loads, and jumping from the
 * answer sheet.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.RemindDialog
import com.zenreren.znbkxx.teacher.model.data.OBSInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Marking a paper's subjective answers in the real marking pages, the answer sheet and the unsaved-marks reminder. */
@RunWith(RobolectricTestRunner::class)
class QuesMarkTest : BackendTest() {

    /**
     * Every listed sort index is worth 5.0 with IsEval false.
     */
    private fun ques(id: String, vararg sorts: String) = """{"Index":1,"QuesID":"$id","QuesIndexName":"","SortIndexList":[${
        sorts.joinToString(",") { """{"IsEval":false,"Score":5.0,"SortIndex":"$it"}""" }}]}"""

    /**
     * TypeName is '题' followed by the code, and TypeIndex sets the type's order.
     */
    private fun type(no: String, index: Int, vararg ques: String) = """{"GenreID":0,"GenreName":"","IsRandomEval":false,
        "QuesList":[${ques.joinToString(",")}],"TypeIndex":$index,"TypeName":"题$no","TypeNo":"$no"}"""

    private fun paper(vararg types: String) = """{"Code":1,"Message":"","Data":{"CourseClassName":"一班","PaperID":"P1",
        "PaperName":"卷一","CurrentIndex":0,"SetID":"T1","SetName":"套一","TypeList":[${types.joinToString(",")}]}}"""

    /**
     * Child n's ask is '问n' and its answer '答n', and its one item has sort index n. Every child
     * has ChildAnswerType 2.
     */
    private fun child(n: Int) = """{"ChildAnalysis":"析","ChildAnswer":"答$n","ChildAnswerType":2,"ChildAsk":"问$n",
        "ChildSectionName":"","ChildDisplay":"","ChildOptionList":[],"SortIndexType":0,"ItemList":[{"ItemAnalysis":"",
        "ItemAnswer":"答$n","ItemSortIndex":"$n","SortIndex":"$n"}]}"""

    /** A student's answer to child [n] of [items] blanks: text, or a photo / recording when [image] / [audio] is given. */
    private fun answer(n: Int, text: String, image: String = "", audio: String = "", total: Int = 5, state: Int = 0, items: Int = 1) =
        """{"ChildIndex":$n,"EvalScore":0,"ImagePath":"$image","AudioPath":"$audio","ScoreRate":0,"SortIndexType":0,
        "State":$state,"StuAnswer":"$text","TotalScore":$total,"ItemAnswer":"","Comment":"","ItemList":[${(1..items).joinToString(",") {
        """{"ChildIndex":$n,"ItemIndex":$it,"EvalScore":0,"ImagePath":"","AudioPath":"$audio","ScoreRate":0,"State":0,
        "StuAnswer":"$text","TotalScore":$total,"Comment":""}""" }}]}"""

    /**
     * Each student starts with EvalScore 0 and State 0.
     */
    private fun student(id: String, name: String, quesId: String, vararg answers: String) =
        """{"ChildAnswerList":[${answers.joinToString(",")}],"Comment":"","EvalScore":0,"QuesID":"$quesId","State":0,
        "StuID":"$id","StuName":"$name"}"""

    /**
     * Children are numbered 1 to children. GenreID is 0 here; one test replaces it with 35 in the
     * returned string.
     */
    private fun detail(quesId: String, typeNo: String, children: Int, vararg students: String) =
        """{"Code":1,"Message":"","Data":{"QuesDetail":{"ChildList":[${(1..children).joinToString(",") { child(it) }}],
        "QuesGuidance":"","AudioSpeed":1.0,"EvalType":1,"GenreID":0,"GenreName":"","QuesBody":"题干","QuesID":"$quesId",
        "TypeNo":"$typeNo","Resource":"","QuesAudio":{"Article":"","Path":"","TimeLength":0}},
        "StuAnswerList":[${students.joinToString(",")}]}}"""

    /**
     * The platform url and OBSInfo's fifth field point at the test backend, and every save gets a
     * success reply.
     */
    @Before
    fun urls() {
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.OBSINFO = OBSInfo("", "", "", "", backend.baseUrl, "", "", "", "")
        data["api/PaperEval/SavePaperEval.json"] = """{"Code":1,"Message":"","Data":null}"""
    }

    private fun open(paper: String, detail: String): AibkQuesMarkActivity {
        data["api/PaperEval/GetPaperForEval.json"] = paper
        data["api/PaperEval/GetQuesForEval.json"] = detail
        // An empty StuID, with set T1 and paper P1 named 卷一.
        val intent = Intent(context, AibkQuesMarkActivity::class.java).putExtra("setId", "T1")
            .putExtra("StuID", "").putExtra("PaperID", "P1").putExtra("PaperName", "卷一")
        val a = Robolectric.buildActivity(AibkQuesMarkActivity::class.java, intent).setup().get()
        waitFor { a.findViewById<ViewPager>(R.id.VpQuesMark).adapter != null }
        return a
    }

    /** The answer rows of the marking page now shown, once its question has loaded (the page asks 500 ms after showing). */
    private fun rows(a: AibkQuesMarkActivity): List<View> {
        var rv: RecyclerView? = null
        waitFor {
            // Each poll moves the looper 100 ms, so the page's request, made 500 ms after it
            // shows, is reached within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // FragmentPagerAdapter turns the menu on only for its primary item, so this finds the
            // outer page now shown.
            val outer = a.supportFragmentManager.fragments.firstOrNull { it.isMenuVisible && it.view != null }
            // Inside that page, the child fragment shown is the added one whose userVisibleHint is
            // true and which has a view.
            rv = outer?.childFragmentManager?.fragments?.firstOrNull { it.isAdded && it.userVisibleHint && it.view != null }
                ?.requireView()?.findViewById(R.id.rv_answer)
            rv?.adapter != null
        }
        // The list is laid out 3000 high so every student row becomes a child. Rows are then read
        // as children, not by adapter position.
        rv!!.measure(0, 0); rv!!.layout(0, 0, 1000, 3000)
        return (0 until rv!!.childCount).map { rv!!.getChildAt(it) }
    }

    private fun row(a: AibkQuesMarkActivity, name: String) =
        rows(a).first { it.findViewById<TextView>(R.id.tv_name).text == name }

    /** Tapping the score field and typing, as the teacher does. */
    private fun enterScore(a: AibkQuesMarkActivity, name: String, score: String) {
        val field = row(a, name).findViewById<EditText>(R.id.et_score)
        // Focus must be granted first, as when the teacher taps the field, before the score is
        // typed.
        assertTrue(field.requestFocus())
        field.setText(score)
    }

    /** Per student and child of the last save: "student:child=score/state". */
    private fun saved(): List<String> {
        // Waits for at least one save and reads only the last one.
        assertTrue(waitFor { sent("api/PaperEval/SavePaperEval").isNotEmpty() })
        val body = JsonParser.parseString(sent("api/PaperEval/SavePaperEval").last().body).asJsonObject
        // Walks quesList, then each question's stuAnswerList, then each student's ChildAnswerList,
        // giving one string per child. EvalScore is read as a BigDecimal, so a score sent as 4.0
        // prints as 4.0. For example, 'S1:1=3.5/2' is S1, child 1, score 3.5, State 2.
        return body["quesList"].asJsonArray.flatMap { q -> q.asJsonObject["stuAnswerList"].asJsonArray }.flatMap { s ->
            s.asJsonObject["ChildAnswerList"].asJsonArray.map { it.asJsonObject }.map {
                "${s.asJsonObject["StuID"].asString}:${it["ChildIndex"].asInt}=${it["EvalScore"].asBigDecimal}/${it["State"].asInt}"
            }
        }
    }

    @Test
    fun openAnswerScoredInItsFieldIsSavedAfterTheReminderOnLeaving() {
        // Three students answer one open question: S1 with text, S2 with only a photo, and S3 with
        // State 3.
        val a = open(paper(type("Q", 1, ques("Q1", "1"))),
            detail("Q1", "Q", 1, student("S1", "张三", "Q1", answer(1, "我的看法")),
                student("S2", "李四", "Q1", answer(1, "", image = "p/1.jpg")),
                student("S3", "王五", "Q1", answer(1, "免评", state = 3))))
        assertEquals("我的看法", row(a, "张三").findViewById<TextView>(R.id.tv_text).text.toString())
        // A text answer shows the score field and no audio icon.
        assertEquals(listOf(true, false), listOf(R.id.et_score, R.id.iv_audio).map { row(a, "张三").findViewById<View>(it).isShown })
        // An answer with State 3 shows tv_no_score in place of the score field.
        assertEquals(listOf(false, true), listOf(R.id.et_score, R.id.tv_no_score).map { row(a, "王五").findViewById<View>(it).isShown })
        assertTrue(sent("api/PaperEval/GetQuesForEval").single().query!!.contains("QuesID=Q1"))
        assertEquals(View.VISIBLE, row(a, "李四").findViewById<View>(R.id.rv_photo).visibility)
        assertEquals(View.GONE, row(a, "李四").findViewById<View>(R.id.ll_audio).visibility) // a photo answer has no recording
        enterScore(a, "张三", "3.5")
        // Leaving with a score typed but unsaved shows RemindDialog and keeps the page open.
        a.findViewById<View>(R.id.BtnBack).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RemindDialog && dialog.isShowing && !a.isFinishing)
        // Lets the dialog finish showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        dialog.findViewById<View>(R.id.beta_confirm_button).performClick()
        // Only S1 changes, to 3.5 with State 2. S2 keeps 0 with State 0, and S3 keeps 0 with State
        // 3.
        assertEquals(listOf("S1:1=3.5/2", "S2:1=0/0", "S3:1=0/3"), saved())
        assertTrue(waitFor { a.isFinishing })
    }

    @Test
    fun compositeMarksShowOnTheAnswerSheetAndAreSaved() {
        // One k question with two parts at sort indexes 1 and 2. Part 1's answer has two blanks
        // (items = 2), and part 2's has one.
        val a = open(paper(type("k", 1, ques("Q1", "1", "2"))),
            detail("Q1", "k", 2, student("S1", "张三", "Q1", answer(1, "甲", items = 2), answer(2, "乙"))))
        // Part 1's tab is current, so 4 goes to part 1.
        enterScore(a, "张三", "4")
        val tabs = a.findViewById<RecyclerView>(R.id.rv_subject)
        tabs.measure(0, 0); tabs.layout(0, 0, 1000, 200)
        // Tab 1 switches the page to part 2, whose answer is 乙.
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_subject).performClick()
        assertEquals("乙", row(a, "张三").findViewById<TextView>(R.id.tv_text).text.toString())
        enterScore(a, "张三", "2.5")
        tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_subject).performClick()
        // After switching back to tab 0, rows waits until that part's list is loaded again before
        // the sheet opens.
        rows(a)
        a.findViewById<View>(R.id.BtnAnswerSheet).performClick()
        val sheet = Robolectric.buildActivity(AnswerSheetActivity::class.java,
            shadowOf(a).nextStartedActivityForResult.intent).setup().get()
        val rv = sheet.findViewById<RecyclerView>(R.id.rv_answer_sheet)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val grid = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        grid.measure(0, 0); grid.layout(0, 0, 1000, 500)
        val marks = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.v_select) }
        assertEquals(listOf(View.GONE, View.GONE), marks.map { it.visibility }) // both sub-questions marked
        a.findViewById<View>(R.id.BtnSave).performClick()
        // Part 1 is saved at 4.0 and part 2 at 2.5, both with State 2.
        assertEquals(listOf("S1:1=4.0/2", "S1:2=2.5/2"), saved())
        val s1 = JsonParser.parseString(sent("api/PaperEval/SavePaperEval").last().body).asJsonObject["quesList"]
            .asJsonArray[0].asJsonObject["stuAnswerList"].asJsonArray[0].asJsonObject
        // 4 + 2.5 = 6.5.
        assertEquals("6.5", s1["EvalScore"].asString) // the question's score is both parts', not the last one marked
        // Part 1's 4 points split over its two blanks gives 2.00 each, sent with two decimals.
        assertEquals("2.00", s1["ChildAnswerList"].asJsonArray[0].asJsonObject["ItemList"].asJsonArray[1]
            .asJsonObject["EvalScore"].asString) // the second blank's half of part 1's 4 points
    }

    @Test
    fun questionsSwipedPastBeforeTheyLoadKeepTheirOwnDetailOnce() {
        // Two k types with one question each. GetQuesForEval always answers with Q1's detail.
        val a = open(paper(type("k", 1, ques("Q1", "1")), type("k", 2, ques("Q2", "2"))),
            detail("Q1", "k", 1, student("S1", "张三", "Q1", answer(1, "甲"))))
        val pager = a.findViewById<ViewPager>(R.id.VpQuesMark)
        // Waits until the given total of detail requests has been sent, then polls ten more times,
        // 20 ms apart, so replies arriving after the count is reached are handled before checks.
        fun settle(asked: Int) {
            idle(500) { sent("api/PaperEval/GetQuesForEval").size == asked }
            repeat(10) { waitFor { true }; Thread.sleep(20) }
        }
        pager.currentItem = 1 // on to Q2 before Q1 has asked (500 ms): Q1's detail must not land on Q2's page
        settle(2)
        val second = a.supportFragmentManager.fragments.first { it.isMenuVisible }
        // Q2's page still shows its loading view, since the only detail served is Q1's.
        assertEquals(View.VISIBLE, second.requireView().findViewById<View>(R.id.RlGifLoading).visibility)
        pager.currentItem = 0; pager.currentItem = 1; pager.currentItem = 0 // back, a look at Q2, back: Q1 asks twice
        // Five requests in all: the two before, then Q1, Q2 and Q1 again.
        settle(5)
        enterScore(a, "张三", "4")
        a.findViewById<View>(R.id.BtnSave).performClick()
        // S1 appears once in the save, even though Q1's detail arrived more than once.
        assertEquals(listOf("S1:1=4.0/2"), saved())
    }

    @Test
    fun compositionRecordedAnswerScoredAndSaved() {
        // Composition type H, worth 15: S1 answered with a recording and S2 with a photo.
        val a = open(paper(type("H", 1, ques("Q1", "1"))),
            detail("Q1", "H", 1, student("S1", "张三", "Q1", answer(1, "", audio = "a/1.mp3", total = 15)),
                student("S2", "李四", "Q1", answer(1, "", image = "p/1.jpg", total = 15))))
        assertEquals(View.VISIBLE, row(a, "张三").findViewById<View>(R.id.ll_audio).visibility)
        assertEquals(View.VISIBLE, row(a, "李四").findViewById<View>(R.id.rv_photo).visibility)
        enterScore(a, "张三", "12")
        a.findViewById<View>(R.id.BtnSave).performClick()
        // Only the first entry, S1's, is checked.
        assertEquals("S1:1=12.0/2", saved().first())
    }

    @Test
    fun chineseCompositionShowsItsIntroductionBeforeTheAsk() {
        // GenreID is set to 35 in the detail only. The page then puts '<b>作文简介</b><br>' before the
        // ask 问1.
        val a = open(paper(type("f", 1, ques("Q1", "1"))),
            detail("Q1", "f", 1, student("S1", "张三", "Q1", answer(1, "我的作文"))).replace("\"GenreID\":0", "\"GenreID\":35"))
        // Called only to wait until the question has loaded.
        rows(a)
        val page = a.supportFragmentManager.fragments.first { it.isMenuVisible }
        assertTrue(shadowOf(page.requireView().findViewById<WebView>(R.id.WvAsk)).lastLoadDataWithBaseURL.data.contains("<b>作文简介</b><br>问1"))
    }

    @Test
    fun answerSheetJumpsToTheTappedQuestion() {
        // Two questions in one type; the detail served has no students.
        val a = open(paper(type("Q", 1, ques("Q1", "1"), ques("Q2", "2"))), detail("Q1", "Q", 1))
        a.findViewById<View>(R.id.BtnAnswerSheet).performClick()
        val sheetIntent = shadowOf(a).nextStartedActivityForResult
        val sheet = Robolectric.buildActivity(AnswerSheetActivity::class.java, sheetIntent.intent).setup().get()
        val rv = sheet.findViewById<RecyclerView>(R.id.rv_answer_sheet)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val child = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.RvAnswerSheetChild)
        child.measure(0, 0); child.layout(0, 0, 1000, 500)
        // Position 1 of the inner list is Q2's sort button.
        child.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.BtnSortIndex).performClick()
        val result = shadowOf(sheet)
        // The sheet's result carries indexB 1 for the second question.
        assertEquals(1, result.resultIntent.getIntExtra("indexB", -1))
        // Robolectric does not deliver a result to the caller on its own, so receiveResult hands
        // the sheet's result to the marking page.
        shadowOf(a).receiveResult(sheetIntent.intent, result.resultCode, result.resultIntent)
        // The marking pager moves to the tapped question, page 1.
        assertEquals(1, a.findViewById<ViewPager>(R.id.VpQuesMark).currentItem)
    }
}
