/*
 * Exercises the student portrait opened from a class list, fed by stubbed JSON for each part of
 * the screen. Every test calls portrait(), which builds the activity for student S2 of area A and
 * polls until the student name and a test-specific condition both show. A click on a part launches
 * a detail screen, which next() builds from the launched intent, so each detail screen runs with
 * the extras the portrait gave it. The @Before method stubs the class of two, the open flag and
 * the area list; each test adds only the replies its parts read, and stores a detail screen's
 * reply before the click that opens it.
 */
package com.zenreren.znbkxx.teacher.diagnosis

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.DialogDiagnosisHint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The student portrait reached from the class list: index plates, cognition trails and the unstudied lists. */
@RunWith(RobolectricTestRunner::class)
class StuDiagnosisActivityTest : BackendTest() {

    /**
     * Wraps a Data payload in the success envelope (Code 1, empty Message) that every reply in
     * this class uses.
     */
    private fun ok(body: String) = """{"Code":1,"Message":"","Data":$body}"""

    @Before
    fun classOfTwo() {
        Ext.RZZD_URL = backend.baseUrl
        // S2's name is the one portrait() waits for, so that wait also shows the right student was
        // picked from the list.
        data["api/RZZD/GetStuInfoByClass_App.json"] = ok("""{"CourseClassName":"1班","ClassStuInfo":[
            {"StuID":"S1","StuName":"韩梅梅"},{"StuID":"S2","StuName":"李雷"}]}""")
        data["api/RZZD/IsOpenStuRZZD_App.json"] = ok("true")
        data["api/RZZD/GetZsdArea_App.json"] = ok("""[{"Number":100},{"Number":200},{"Number":300}]""")
    }

    /** Opens the portrait as the class list does, for student S2 of area A, and waits for [ready]. */
    private fun portrait(ready: (Activity) -> Boolean): Activity {
        // The same extras the class list passes: area A, number 100 and student S2.
        val intent = Intent(context, StuDiagnosisActivity::class.java)
            .putExtra("zsdarea", "A").putExtra("number", "100").putExtra("stuId", "S2")
        val activity = Robolectric.buildActivity(StuDiagnosisActivity::class.java, intent).setup().get()
        // Polls until the header name and the caller's condition hold together, so a test starts
        // only once the part it reads has content.
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tv_stuname).text.toString() == "李雷" && ready(activity) })
        return activity
    }

    /**
     * Looks an ID up inside one container, because parts such as fcv_words and fcv_grammar both
     * hold tv_vocabinfo and button. Returns null while the container or the view does not exist
     * yet.
     */
    private fun Activity.inside(container: Int, id: Int): View? = findViewById<View>(container)?.findViewById(id)
    /**
     * Gives an empty string when the view is missing, so a polled condition can compare text
     * before the part is filled.
     */
    private fun Activity.text(container: Int, id: Int) = (inside(container, id) as TextView?)?.text?.toString() ?: ""

    /** Starts the screen [from] launched last. */
    private fun next(from: Activity): FragmentActivity {
        // nextStartedActivity removes the intent it returns, so each call consumes one launch.
        val intent = shadowOf(from).nextStartedActivity
        // Class.forName yields Class<*>, hence the unchecked cast. The cast requires each launched
        // screen to be a FragmentActivity, whose supportFragmentManager a later check reads.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get()
    }

    /**
     * Collects the y value of every entry of the chart's first data set, in entry order.
     */
    private fun LineChart.firstLine() = data.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } }

    @Test
    fun platesShowTheMonthIndexAndOpenTheListeningAndReadingPlates() {
        // Calendar.MONTH is zero-based, so 1 is added; December gives "12月". The month label is
        // built from today's date so the entry names the current month.
        val month = "${Calendar.getInstance().get(Calendar.MONTH) + 1}月"
        val weeks = """[{"WeekValue":80},{"WeekValue":90},{"WeekValue":0},{"WeekValue":75}]"""
        data["api/RZZD/GetStuCognitiveIndex_App.json"] = ok("""{"MonthAdd":15,
            "MonthTimeList":[{"MonthName":"$month","MonthValue":320,"WeekTimeList":$weeks}]}""")
        // MonthValue 320 and MonthAdd 15 give the plate text "320（月增长15分）".
        val activity = portrait { it.text(R.id.fcv_plates, R.id.tv_change_num) == "320（月增长15分）" }
        // The index request must carry both the student and the area from the intent extras.
        assertTrue(sent("api/RZZD/GetStuCognitiveIndex_App").single().query!!.let { it.contains("StuID=S2") && it.contains("ZsdArea=A") })

        // Template for one plate. String.format fills Score and WeakUp, and the JSON needs no
        // escaping because it holds no other %.
        val plate = """{"Score":%d,"WeakUp":%d,"GreatRate":40,"TypeNo":"x","UnstudyCognitiveCount":6,"CognitiveList":{
            "FirstList":[{"ZsdString":"a","KlgUniqueID":"K1","TestRate":0.5,"PersonalScore":80,"ExcellentScore":90}],
            "SecondList":[],"ThirdList":[]}}"""
        // The first element feeds the listening plate and the second the reading plate: Score 88
        // with WeakUp 3, then Score 70 with WeakUp -2.
        data["api/RZZD/GetStuCognitivePlate_App.json"] = ok("[${plate.format(88, 3)},${plate.format(70, -2)}]")
        activity.inside(R.id.fcv_plates, R.id.btn_plates)!!.performClick()
        val plates = next(activity)
        // Waits until the reading plate's score view exists before reading either plate.
        assertTrue(waitFor { plates.findViewById<View>(R.id.fcv_read)?.findViewById<View>(R.id.tv_total_score) != null })
        assertEquals("听说认知积分：88", plates.text(R.id.fcv_listen, R.id.tv_total_score))
        // A positive WeakUp gets an up arrow; a negative one keeps its sign and gets a down arrow.
        // So 3 reads "3↑" and -2 reads "-2↓".
        assertEquals("较上周：3↑", plates.text(R.id.fcv_listen, R.id.tv_last_week))
        assertEquals("读写认知积分：70", plates.text(R.id.fcv_read, R.id.tv_total_score))
        assertEquals("较上周：-2↓", plates.text(R.id.fcv_read, R.id.tv_last_week))
        assertTrue(sent("api/RZZD/GetStuCognitivePlate_App").single().query!!.contains("StuID=S2"))
    }

    @Test
    fun cognitionReportsOpenTheirTrails() {
        // TotalGraspWord 120 is the number the vocabulary summary starts with, which portrait()
        // waits for below.
        data["api/RZZD/GetStuVocabulary_App.json"] = ok("""{"Conclusion":0,"TotalGraspWord":120,"TotalUnGraspWord":35,
            "TotalUnAssessWord":40,"TotalWord":195,"LSWord":60,"RWWord":90,"LSGraspWord":50,"RWGraspWord":70,"MasterRate":0.6}""")
        data["api/RZZD/GetLanguageOutputs_App.json"] = ok("""{"SkillConclusion":{"KY":1,"TL":2,"XZ":2,"YD":3,"ZH":2,
            "NoneText":"","OtherText":"","ZHText":""},"LearningEfficiency":[],
            "CognitiveAbility":[{"SkillName":"听力","PerSkillScore":70,"TotalSkillScore":75,"ExcellentSkillScore":90}]}""")
        // Also waits for the language button to become visible, since the click on it comes later
        // in this test.
        val activity = portrait { it.text(R.id.fcv_words, R.id.tv_vocabinfo).startsWith("熟练掌握词汇120个") &&
            it.inside(R.id.fcv_language, R.id.btn_language)?.visibility == View.VISIBLE }

        // Two dated points. The first line of the trail plots TotalPersonalWord, so it reads 100
        // then 120.
        data["api/RZZD/GetStuVocabRZPlate_App.json"] = ok("""{"TotalWord":195,"TimeList":[
            {"DayTime":"12-01","TotalPersonalWord":100,"LSPersonalWord":40,"RWPersonalWord":60,"PersonalScore":"1"},
            {"DayTime":"12-08","TotalPersonalWord":120,"LSPersonalWord":50,"RWPersonalWord":70,"PersonalScore":"1"}]}""")
        activity.inside(R.id.fcv_words, R.id.button)!!.performClick()
        val vocab = next(activity)
        // The chart has no data until the trail reply is handled, so this is polled.
        assertTrue(waitFor { vocab.findViewById<LineChart>(R.id.lineChart).data != null })
        assertEquals(listOf(100f, 120f), vocab.findViewById<LineChart>(R.id.lineChart).firstLine())

        // Grammar Master values are plotted unscaled, 0.4 then 0.55.
        data["api/RZZD/GetStuGrammarRZPlate_App.json"] = ok("""{"GrammarChangeList":[{"DayTime":"12-01","Master":0.4},
            {"DayTime":"12-08","Master":0.55}]}""")
        activity.inside(R.id.fcv_grammar, R.id.button)!!.performClick()
        val grammar = next(activity)
        assertTrue(waitFor { grammar.findViewById<LineChart>(R.id.lineChart).data != null })
        assertEquals(listOf(0.4f, 0.55f), grammar.findViewById<LineChart>(R.id.lineChart).firstLine())
        assertTrue(sent("api/RZZD/GetStuGrammarRZPlate_App").single().query!!.contains("S2"))

        // Empty lists for every skill but hearing, so only the hearing trail gets data.
        val none = """{"CognitiveAbility":[],"LearningEfficiency":[]}"""
        data["api/RZZD/GetLanguageHisChange_App.json"] = ok("""{"ComprehensiveList":$none,"LanguageList":$none,
            "ReadingList":$none,"WritingList":$none,"HearingList":{"LearningEfficiency":[],"CognitiveAbility":[
            {"DayTime":"12-01","PerSkillScore":66,"TotalSkillScore":70,"ExcellentSkillScore":88}]}}""")
        activity.inside(R.id.fcv_language, R.id.btn_language)!!.performClick()
        val language = next(activity)
        // Each skill has its own LanguageTrailFragment. The one whose group is visible is taken as
        // hearing, the only trail with data.
        val hearing = { language.supportFragmentManager.fragments.filterIsInstance<LanguageTrailFragment>()
            .map { it.requireView() }.firstOrNull { it.findViewById<View>(R.id.group).visibility == View.VISIBLE } }
        assertTrue(waitFor { hearing() != null })
        val ability = hearing()!!.findViewById<LineChart>(R.id.lc_ability).data.dataSets // excellent, class, personal
        // For the single hearing point these are ExcellentSkillScore 88, TotalSkillScore 70 and
        // PerSkillScore 66.
        assertEquals(listOf(88f, 70f, 66f), ability.map { it.getEntryForIndex(0).y })
    }

    @Test
    fun vocabTrailWithoutHistoryKeepsTheEmptyPageWhenALineIsToggled() {
        data["api/RZZD/GetStuVocabulary_App.json"] = ok("""{"Conclusion":0,"TotalGraspWord":120,"TotalUnGraspWord":35,
            "TotalUnAssessWord":40,"TotalWord":195,"LSWord":60,"RWWord":90,"LSGraspWord":50,"RWGraspWord":70,"MasterRate":0.6}""")
        val activity = portrait { it.text(R.id.fcv_words, R.id.tv_vocabinfo).startsWith("熟练掌握词汇120个") }

        // An empty TimeList with TotalWord 0 gives the trail no history at all.
        data["api/RZZD/GetStuVocabRZPlate_App.json"] = ok("""{"TotalWord":0,"TimeList":[]}""")
        activity.inside(R.id.fcv_words, R.id.button)!!.performClick()
        val vocab = next(activity)
        // An empty history leaves the chart group INVISIBLE, not GONE.
        assertTrue(waitFor { vocab.findViewById<View>(R.id.group).visibility == View.INVISIBLE })
        // Toggling two lines must not bring the chart back over the empty page.
        vocab.findViewById<View>(R.id.textView51).performClick()
        vocab.findViewById<View>(R.id.textView52).performClick()
        assertEquals(View.VISIBLE, vocab.findViewById<View>(R.id.tv_empty).visibility)
    }

    /** Taps the number span [index] of a cognition summary, as LinkMovementMethod does. */
    private fun Activity.tapCount(container: Int, index: Int) {
        val view = inside(container, R.id.tv_vocabinfo) as TextView
        val text = view.text as Spanned
        // Spans are sorted by start offset so the index counts them in reading order. onClick is
        // then called directly with the summary view.
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }[index].onClick(view)
    }

    @Test
    fun unstudiedCountsOpenTheUnstudiedVocabularyAndTopicLists() {
        data["api/RZZD/GetStuVocabulary_App.json"] = ok("""{"Conclusion":0,"TotalGraspWord":120,"TotalUnGraspWord":35,
            "TotalUnAssessWord":40,"TotalWord":195,"LSWord":60,"RWWord":90,"LSGraspWord":50,"RWGraspWord":70,"MasterRate":0.6}""")
        // GraspNum 3 is the number the grammar summary starts with.
        data["api/RZZD/GetStuGrammar_App.json"] = ok("""{"Conclusion":0,"GraspNum":3,"UnGraspNum":2,"UnAssessNum":4,
            "AllNum":9,"Count":"9","GraspStateList":[],"GraspStateNum":0}""")
        val activity = portrait { it.text(R.id.fcv_grammar, R.id.tv_vocabinfo).startsWith("熟练掌握语法3个") &&
            it.text(R.id.fcv_words, R.id.tv_vocabinfo).startsWith("熟练掌握词汇120个") }

        // TestRate arrives as the string "0.456" and must be shown rounded to two decimals,
        // "0.46".
        val vocab = """{"VocabString":"apple","ZsdString":"apple","KlgUniqueID":"K1","TestRate":"0.456"}"""
        data["api/RZZD/GetStuUnStudyVocabInfoList_App.json"] = ok("""{"FirstVocab":1,"FirstVocabList":[$vocab],
            "SecondVocab":0,"SecondVocabList":[],"ThirdVocab":0,"ThirdVocabList":[]}""")
        // Index 2 is the third count span of the vocabulary summary; it opens the unstudied
        // vocabulary list.
        activity.tapCount(R.id.fcv_words, 2)
        val words = next(activity)
        // FirstVocab 1 gives the count in this header.
        assertTrue(waitFor { words.findViewById<TextView>(R.id.tv_total)?.text?.toString() == "常考词汇(1个)" })
        val rows = words.findViewById<RecyclerView>(R.id.rv_vocab)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        assertEquals("apple", rows.getChildAt(0).findViewById<TextView>(R.id.tv_vocab).text.toString())
        assertEquals("0.46", rows.getChildAt(0).findViewById<TextView>(R.id.tv_percent).text.toString())
        assertTrue(sent("api/RZZD/GetStuUnStudyVocabInfoList_App").first().query!!.let { it.contains("StuID=S2") && it.contains("ZsdArea=A") })

        val topic = """{"Topic":"定语从句","ZsdString":"定语从句","KlgUniqueID":"T1","TestRate":"0.3"}"""
        data["api/RZZD/GetStuUnStudyTopicZsdInfoList_App.json"] = ok("""{"FirstTopicZsd":1,"FirstTopicZsdList":[$topic],
            "SecondTopicZsd":0,"SecondTopicZsdList":[],"ThirdTopicZsd":0,"ThirdTopicZsdList":[]}""")
        // The same span index on the grammar summary opens the unstudied topic list, which reuses
        // the vocabulary list's row views.
        activity.tapCount(R.id.fcv_grammar, 2)
        val topics = next(activity)
        assertTrue(waitFor { topics.findViewById<TextView>(R.id.tv_total)?.text?.toString() == "常考语法(1个)" })
        val topicRows = topics.findViewById<RecyclerView>(R.id.rv_vocab)
        topicRows.measure(0, 0); topicRows.layout(0, 0, 1000, 1000)
        assertEquals("定语从句", topicRows.getChildAt(0).findViewById<TextView>(R.id.tv_vocab).text.toString())
    }

    @Test
    fun exerciseAndStudyTraitsShowTheServedConclusions() {
        // Conclusion 2 sets the exercise-trait title. QuesCarelessRate 0.3 and QuesAvgErrorRate
        // 0.45 appear as 30% and 45% in the sub text checked below.
        data["api/RZZD/GetStuExerciseTrait_App.json"] = ok("""{"Conclusion":2,"QuesAvgErrorRate":0.45,"QuesCarelessRate":0.3,
            "TypeInfoList":[{"SectionName":"听力","TypeName":"听力","TypeWrongRate":0.5,"TypeCarelessRate":0.25}]}""")
        // Conclusion 1 sets the study-trait title. The single StudyTime point gives one entry for
        // the personal line (1.5) and one for the excellent line (3).
        data["api/RZZD/GetStudyFeature_App.json"] = ok("""{"Conclusion":1,"StudySpeed":[],
            "StudyTime":[{"DayTime":"12-01","PerTime":1.5,"ExcellentTime":3,"PerSpeed":0,"ExcellentSpeed":0}]}""")
        val activity = portrait { it.text(R.id.fcv_trait, R.id.tv_child) == "做题马虎" &&
            it.text(R.id.fcv_study_trait, R.id.tv_child) == "学习投入较少" }
        assertEquals("30%错题由于粗心大意导致的；错题较多噢，试题平均错误率较高，已达到45%", activity.text(R.id.fcv_trait, R.id.tv_sub))
        assertEquals("学习效率低噢~", activity.text(R.id.fcv_study_trait, R.id.tv_sub))
        val time = (activity.inside(R.id.fcv_study_trait, R.id.lc_time) as LineChart).data.dataSets
        // The values are compared as a set, so the order of the data sets does not matter.
        assertEquals(setOf(1.5f, 3f), time.map { it.getEntryForIndex(0).y }.toSet())
    }

    @Test
    fun aHintShownWhileTheScreenIsRecreatedShowsTheSameText() {
        val intent = Intent(context, StuDiagnosisActivity::class.java)
            .putExtra("zsdarea", "A").putExtra("number", "100").putExtra("stuId", "S2")
        // The controller is kept so the same activity can be recreated after the hint opens.
        val screen = Robolectric.buildActivity(StuDiagnosisActivity::class.java, intent).setup()
        assertTrue(waitFor { screen.get().findViewById<TextView>(R.id.tv_stuname).text.toString() == "李雷" })
        screen.get().findViewById<View>(R.id.iv_hint_trait).performClick()
        // recreate() destroys and rebuilds the activity. The dialog is then looked up in the new
        // fragment manager, so the check reads the restored instance, not the one opened before.
        screen.recreate()
        val hint = screen.get().supportFragmentManager.findFragmentByTag("") as DialogDiagnosisHint
        // The expected text is the exercise-trait hint, the one behind iv_hint_trait.
        assertEquals("基于学生的做题情况，从认真度及易错题型等角度，统计分析学生的错题错因。",
            hint.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun studentWithoutDiagnosisShowsTheEmptyPage() {
        // Overrides the open flag from @Before: with false the portrait hides its content and
        // shows the empty message.
        data["api/RZZD/IsOpenStuRZZD_App.json"] = ok("false")
        val activity = portrait { it.findViewById<View>(R.id.nsv).visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_empty_total).visibility)
        assertEquals("该学生的认知诊断报告暂未开启", activity.findViewById<TextView>(R.id.tv_empty_total).text.toString())
        // Neither the index request nor the performance-trail request may be sent for a closed
        // portrait.
        assertEquals(0, sent("api/RZZD/GetStuCognitiveIndex_App").size + sent("api/RZZD/GetStuPerformTrail_App").size)
    }
}
