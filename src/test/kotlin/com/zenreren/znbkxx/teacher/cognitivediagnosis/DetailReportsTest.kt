/*
 * Opens each detail report of one student the way the app does: it builds the student portrait,
 * clicks an advice row or the history button, then builds the activity that click started from the
 * captured intent. The setup fixes the student id and name in Ext and serves the portrait's
 * overview answer, which openFromPortrait needs for the six advice rows. Each test serves the
 * report's own answer before opening it, polls one view until its text arrives, and compares the
 * other views with values traced from the served fields.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detail reports of one student's portrait, each opened from the portrait as the app does. */
@RunWith(RobolectricTestRunner::class)
class DetailReportsTest : BackendTest() {

    @Before
    fun student() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.STU_ID = "S1"
        Ext.STU_NAME = "李雷"
        // The overview answer is served for every test because openFromPortrait waits for the
        // portrait's six advice rows before it can click one.
        data["api/StuRZZD/GetStuRzzdOverviewApp.json"] = """{"Code":1,"Message":"","Data":{"StuName":"李雷",
            "CognitiveIndexInfo":{"ClassRank":2,"CognitiveGradeName":"B","CognitiveLevel":2,"FullIndex":100,"GradeRank":5,
              "IndexChange":1.5,"PersonIndex":86.5,"TrastClassAvgIndex":80,"TrastClassMaxIndex":95,"TrastGradeAvgIndex":78,
              "TrastGradeMaxIndex":97},
            "ConlusionInfo":{"ExerciseTraitConclusion":1,"GrammerConclusion":2,"StudySpeedConclusion":1,
              "StudyTimeConclusion":1,"VocalConclusion":3,"ZHLanguageConclusion":2},
            "PaperNumInfo":{"PaperCountChange":1,"PersonTotalPaperCount":7,"TrastClassAvgPaper":6,"TrastClassMaxPaper":9,
              "TrastGradeAvgPaper":5,"TrastGradeMaxPaper":10},
            "PredictedScoreInfo":{"FullScore":150,"PersonScore":120,"ScoreChange":-3,"TrastClassAvgScore":110,
              "TrastClassMaxScore":140,"TrastGradeAvgScore":105,"TrastGradeMaxScore":145}}}"""
    }

    /** Opens the portrait, clicks the view [click] picks in it, and starts the screen it launched. */
    private fun openFromPortrait(click: (Activity) -> View): Activity {
        val portrait = Robolectric.buildActivity(DiagnosisStuActivity::class.java).setup().get()
        val advice = portrait.findViewById<RecyclerView>(R.id.rv_advice)
        // In the tests below, the advice rows 0 to 5 lead to the vocabulary, grammar, language,
        // exercise trait, study time and study speed reports.
        assertTrue(waitFor { advice.adapter?.itemCount == 6 })
        // A 3000-pixel-tall layout gives room for all six rows, so getChildAt finds each one.
        advice.measure(0, 0); advice.layout(0, 0, 1000, 3000)
        click(portrait).performClick()
        // The started intent is read from the shadow, because Robolectric records it rather than
        // launching the screen.
        val intent: Intent = shadowOf(portrait).nextStartedActivity
        // Building the class named in the intent, with the intent itself, gives the report the
        // extras the portrait put in; the cast is unchecked because Class.forName returns a
        // wildcard class.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
    }

    /**
     * Returns a picker that takes the advice row at the given position as the view to click.
     */
    private fun advice(row: Int) = { a: Activity -> a.findViewById<RecyclerView>(R.id.rv_advice).getChildAt(row) }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun vocabularyGrammarAndLanguageReportsShowTheServedData() {
        data["api/StuRZZD/GetStuVocabularyApp.json"] = """{"Code":1,"Message":"","Data":{"Conclusion":2,
            "ExcellentStuVocalScoreRate":0.9,"FirstScoreRate":0.5,"MasteredCount":300,"RankIndex":4,"SecondScoreRate":0.4,
            "ThirdScoreRate":0.3,"VocabularyScoreRate":0.62,"VocabularyTotalCount":1200,"VocalChangeRate":-0.05}}"""
        val vocab = openFromPortrait(advice(0))
        // The total is polled because it only appears once the answer arrives;
        // VocabularyTotalCount 1200 is shown as (总共1200个).
        assertTrue(waitFor { vocab.text(R.id.tv_total) == "(总共1200个)" })
        // 900 equals VocabularyTotalCount 1200 less MasteredCount 300.
        assertEquals("900", vocab.text(R.id.tv_num3))
        assertEquals("第4名", vocab.text(R.id.tv_rank))
        // The negative VocalChangeRate of -0.05 gives the down arrow and is shown without its sign
        // as 5%.
        assertEquals("↓", vocab.text(R.id.tv_arrow))
        assertEquals("5%", vocab.text(R.id.tv_last_week))
        assertEquals("90%", vocab.text(R.id.tv_excellent_score_rate))

        data["api/StuRZZD/GetStuGrammerApp.json"] = """{"Code":1,"Message":"","Data":{"Conclusion":1,
            "ExcellentStuGrammarScoreRate":0,"FirstScoreRate":0.5,"GrammarChangeRate":0.12,"GrammarScoreRate":0.7,
            "GrammarTopicRateList":[{"U_TopicName":"定语从句","U_TopicScoreRate":0.55},{"U_TopicName":"时态","U_TopicScoreRate":0.8}],
            "RankIndex":7,"SecondScoreRate":0.4,"ThirdScoreRate":0.3}}"""
        val grammar = openFromPortrait(advice(1))
        assertTrue(waitFor { grammar.text(R.id.tv_rank) == "第7名" })
        // GrammarChangeRate 0.12 is positive, so the arrow points up and the change shows as 12%.
        assertEquals("↑", grammar.text(R.id.tv_arrow))
        assertEquals("12%", grammar.text(R.id.tv_last_week))
        assertEquals(View.GONE, grammar.findViewById<View>(R.id.group).visibility)
        val bars = grammar.findViewById<BarChart>(R.id.chart).data.getDataSetByIndex(0)
        // Each topic's score rate times 100 becomes one bar: 0.55 gives 55 and 0.8 gives 80.
        assertEquals(listOf(55f, 80f), (0 until bars.entryCount).map { bars.getEntryForIndex(it).y })

        data["api/StuRZZD/GetStuLanguageApp.json"] = """{"Code":1,"Message":"","Data":{
            "Conclusion":{"KY":1,"TL":2,"XZ":3,"YD":0,"ZH":2},
            "DetailInfo":{"ClassRank":3,"GradeRank":12,"CognitiveAbilityList":[
              {"ExcellentSkillScore":90,"PerSkillScore":70,"SkillName":"听力能力","TotalSkillScore":75}]}}}"""
        val language = openFromPortrait(advice(2))
        assertTrue(waitFor { language.text(R.id.tv_rank_grade) == "第12名" })
        assertEquals("第3名", language.text(R.id.tv_rank_class))
        // The served Conclusion codes show as words, each in its own view: 0 as 暂无结论, 1 as 较差, 2
        // as 一般 and 3 as 较好.
        assertEquals(listOf("一般", "较差", "较好", "暂无结论", "一般"),
            listOf(R.id.tv_listen, R.id.tv_spoken, R.id.tv_write, R.id.tv_read, R.id.tv_zh).map { language.text(it) })
        // The chart holds three data sets for the one served skill.
        assertEquals(3, language.findViewById<BarChart>(R.id.chart).data.dataSetCount)
    }

    @Test
    fun exerciseTraitStudyTimeAndSpeedReportsShowTheServedData() {
        data["api/StuRZZD/GetStuExerciseTraitApp.json"] = """{"Code":1,"Message":"","Data":{"Conclusion":1,
            "MaxRateGenreName":["单项选择题"],"MinRateGenreName":[],"TypeInfoAvgScore":0.876,
            "PaperCorrectRateList":[{"PaperCorrectRate":0.8,"PaperName":"第一单元测试"}],
            "TypeInfoList":[{"TypeName":"完形填空","TypeScoreRate":0.9}]}}"""
        val trait = openFromPortrait(advice(3))
        // An empty MinRateGenreName list is shown as 无.
        assertTrue(waitFor { trait.text(R.id.tv_lowest) == "无" })
        // 单项选择题 is split over two lines after its first two characters.
        assertEquals("单项\n选择题", trait.text(R.id.tv_highest))
        // TypeInfoAvgScore 0.876 appears as 88, which is 87.6 rounded.
        assertTrue(trait.text(R.id.tv_score_rate_avg).contains("平均正确率88"))

        data["api/StuRZZD/GetStuStudyTimeApp.json"] = """{"Code":1,"Message":"","Data":{"ClassAvgStudyTime":2.50,
            "ExcellentStudyTime":4,"StuStudyTime":3.5,"StudyTimeList":[{"DayTime":"12-01","PerTime":1.5}]}}"""
        val time = openFromPortrait(advice(4))
        assertTrue(waitFor { time.text(R.id.tv_personal) == "3.5h" })
        // ClassAvgStudyTime 2.50 loses its trailing zero, and ExcellentStudyTime 4 shows with no
        // decimal part.
        assertEquals("2.5h", time.text(R.id.tv_avg))
        assertEquals("4h", time.text(R.id.tv_excellent))

        data["api/StuRZZD/GetStuStudySpeedApp.json"] = """{"Code":1,"Message":"","Data":{"ClassAvgStudySpeed":1.2,
            "ExcellentStudySpeed":0.8,"StuStudySpeed":10,"StudySpeedList":[]}}"""
        val speed = openFromPortrait(advice(5))
        assertTrue(waitFor { speed.text(R.id.tv_personal) == "10h" })
        assertEquals("1.2h", speed.text(R.id.tv_avg))
        // An empty StudySpeedList makes the empty text visible.
        assertEquals(View.VISIBLE, speed.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun historyButtonShowsTheScoreTrailByDayWeekAndMonth() {
        val day = """{"AnsweredPaperNum":2,"CurrentIndex":80,"PredictedScore":110,"TimeInfo":"12-01"}"""
        data["api/StuRZZD/GetStuCognitiveTrajectoryChartApp.json"] = """{"Code":1,"Message":"","Data":{
            "DayList":[$day,$day,$day],"WeekList":[$day,$day],"MonthList":[]}}"""
        // The trail screen is cast to FragmentActivity so that its pages can be found in the
        // support fragment manager.
        val trail = openFromPortrait { it.findViewById(R.id.btn_history) } as androidx.fragment.app.FragmentActivity
        val pages = { trail.supportFragmentManager.fragments.filterIsInstance<HistoryScoreTrailFragment>() }
        // The pages are polled until at least three exist: one each for the day, the week and the
        // month.
        assertTrue(waitFor { pages().size >= 3 })
        // Pages are keyed by their title text, so the checks below do not depend on page order.
        val byTitle = pages().associateBy { it.requireView().findViewById<TextView>(R.id.tv_title).text.toString() }
        fun bars(title: String) = byTitle.getValue(title).requireView().findViewById<BarChart>(R.id.chart_bar).data.entryCount
        // The three DayList entries give three bars, and the two WeekList entries give two.
        assertEquals(3, bars("认知成绩走势图(天)"))
        assertEquals(2, bars("认知成绩走势图(周)"))
        // An empty MonthList makes the month page show its empty text.
        assertEquals(View.VISIBLE, byTitle.getValue("认知成绩走势图(月)").requireView().findViewById<View>(R.id.tv_empty).visibility)
    }
}
