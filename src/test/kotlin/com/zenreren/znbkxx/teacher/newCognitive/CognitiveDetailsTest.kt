/*
 * Checks the class cognitive details page, the second page of the cognition tab, against stubbed
 * class data. The tab fragment is hosted in a bare AppCompatActivity. The test waits for its two
 * tabs, selects the second, then polls each part until its value shows, because each part fills
 * from its own reply. @Before stores no-data replies for the header, score report, daily papers,
 * special-focus students and student list, so only the five detail parts get data, and answer()
 * stores each part's reply in the success envelope. Finally the vocabulary and grammar export
 * buttons must launch their report activities.
 */
package com.zenreren.znbkxx.teacher.newCognitive

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewGrammarReportActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView.ButtonViewVocabularyReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tab 3's second page, class cognitive details: vocabulary, grammar, question types, language ability and study features. */
@RunWith(RobolectricTestRunner::class)
class CognitiveDetailsTest : BackendTest() {

    @Before
    fun urls() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        val none = """{"Code":0,"Message":"无数据","Data":null}"""
        // Code 0 with null Data is the no-data reply these endpoints get, so only the detail parts
        // have content.
        listOf("GetClassSpecialFocusStudentsAPP_V3", "GetClassScoreReport_V3", "GetPublishedPaperDailyAPP_V3",
            "GetTeacherHeaderInfoAPP_V3", "GetStuInfoByClassApp").forEach { data["api/TeacherRZZD/$it.json"] = none }
    }

    /**
     * The name goes between GetClass and APP_V3 exactly as the endpoint spells it, e.g. "Grammer".
     */
    private fun answer(name: String, json: String) { data["api/TeacherRZZD/GetClass${name}APP_V3.json"] = """{"Code":1,"Message":"","Data":$json}""" }

    @Test
    fun theDetailsPageShowsEachPartAndOpensTheWeakReports() {
        // VocabularyScoreRate 0.8567 is shown as a percentage to two decimals, "85.67".
        // MasteredCount is shown as given.
        answer("Vocabulary", """{"MasteredCount":"1200","VocabularyScoreRate":0.8567,"StuList":[{"Conclusion":3,"StuCount":9,"StuRatio":0.45},
            {"Conclusion":2,"StuCount":6,"StuRatio":0.3},{"Conclusion":1,"StuCount":5,"StuRatio":0.25}]}""")
        answer("Grammer", """{"GrammarScoreRate":0.72,"GrammerMasteredMapList":[{"MasteredConclusion":1,"StuCount":4,"StuCountProportion":0.2},
            {"MasteredConclusion":2,"StuCount":8,"StuCountProportion":0.4},{"MasteredConclusion":3,"StuCount":8,"StuCountProportion":0.4}]}""")
        answer("ExerciseTrait", """{"TypeInfoList":[{"TypeName":"听力","TypeScoreRate":0.9},{"TypeName":"阅读理解","TypeScoreRate":0.55}]}""")
        // Conclusion codes per skill, as checked below: 2 reads 一般, 3 较好, 0 暂无结论, 1 较差. ZH feeds
        // the overall title.
        answer("Language", """{"ZH":2,"TL":3,"KY":0,"YD":1,"XZ":2}""")
        // ClassAvgStudySpeeds 1.256 is shown rounded to "1.26"; ClassAvgStudyTimes 3.5 is shown as
        // "3.5".
        answer("StudyFeature", """{"ClassStudyTimes":{"ClassAvgStudyTimes":3.5,"NormalStuCount":5,"BetterStuCount":3,"ExceStuCount":2,
            "NotLearningStuCount":1},"ClassStudySpeeds":{"ClassAvgStudySpeeds":1.256,"BadStuCount":2,"GoodStuCount":4,"NormalStuCount":4}}""")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CognitiveFragment.newInstance("认知")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "f2").commitNow()
        tab.setMenuVisibility(true)
        val root = activity.window.decorView
        // This result is not asserted: the tab count only gates the selection that follows.
        waitFor { root.findViewById<TabLayout>(R.id.TabCognitive).tabCount == 2 }
        root.findViewById<TabLayout>(R.id.TabCognitive).getTabAt(1)!!.select()
        // Selecting the second tab must move the pager to page 1 before its views are read.
        assertTrue(waitFor { root.findViewById<ViewPager2>(R.id.VpCognitive).currentItem == 1 })

        fun text(id: Int) = root.findViewById<TextView>(id)?.text?.toString()
        assertTrue(waitFor { text(R.id.TvMasteredCount) == "1200" })
        assertEquals("85.67", text(R.id.TvAvgScoreRate))
        assertTrue(waitFor { text(R.id.TvAvgMasterSpeed) == "1.26" })
        assertEquals("3.5", text(R.id.TvAvgLengthOfStudy))
        assertTrue(waitFor { text(R.id.TvOverAllTitle1) == "一般" })
        assertEquals(listOf("较好", "暂无结论", "较差", "一般"),
            listOf(R.id.TvListenTitle1, R.id.TvSpeakTitle1, R.id.TvReadTitle1, R.id.TvWriteTitle1).map { text(it) })
        val chart = root.findViewById<BarChart>(R.id.BarChartThree)
        assertTrue(waitFor { chart.data != null })
        // Rates are scaled to percent and rounded, since 0.55 × 100 in floats need not be exactly
        // 55.
        assertEquals(listOf(90f, 55f), chart.data.dataSets[0].let { s -> (0 until s.entryCount).map { Math.round(s.getEntryForIndex(it).y).toFloat() } })
        // x value 1 is labelled with the first type name from the reply.
        assertEquals("听力", chart.xAxis.valueFormatter.getFormattedValue(1f))
        assertTrue(waitFor { text(R.id.TvRate) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the grammar gauge counts up
        // GrammarScoreRate 0.72 ends as "72.00" once the count-up has run.
        assertEquals("72.00", text(R.id.TvRate))

        // the vocabulary and grammar parts open their weak-point reports
        root.findViewById<View>(R.id.TvExportCognitiveVocabulary).performClick()
        assertEquals(ButtonViewVocabularyReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The grammar button is clicked only once it has a click listener.
        assertTrue(waitFor { root.findViewById<View>(R.id.TvExportCognitiveGrammar).hasOnClickListeners() })
        root.findViewById<View>(R.id.TvExportCognitiveGrammar).performClick()
        assertEquals(ButtonViewGrammarReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
