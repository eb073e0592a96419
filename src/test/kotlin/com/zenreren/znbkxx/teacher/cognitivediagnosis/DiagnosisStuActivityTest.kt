/*
 * Checks the single-student cognitive portrait against a stubbed overview reply. The title joins
 * the student name with a fixed suffix, the advice list fills with six rows, the request carries
 * the current student ID, and tapping the first advice row launches the vocabulary report. The
 * @Before method points every base URL at the test backend and sets the current student in Ext,
 * and the activity sends that ID in its request. The reply is stored in data before the activity
 * is built, because setup() already starts the load.
 */
package com.zenreren.znbkxx.teacher.cognitivediagnosis

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** One student's cognitive portrait: the overview pages, the study advice and a detail report. */
@RunWith(RobolectricTestRunner::class)
class DiagnosisStuActivityTest : BackendTest() {

    @Before
    fun student() {
        Ext.BASE_URL = backend.baseUrl + "api/"
        Ext.PLATFORM_URL = backend.baseUrl
        Ext.RZZD_URL = backend.baseUrl
        Ext.STU_ID = "S1"
        Ext.STU_NAME = "李雷"
    }

    @Test
    fun portraitShowsTheScoresAndOpensTheVocabularyReport() {
        // PersonIndex 86.5 is the value the banner must show as 87. The six ConlusionInfo fields
        // match the six advice rows awaited below.
        data["api/StuRZZD/GetStuRzzdOverviewApp.json"] = """{"Code":1,"Message":"","Data":{"StuName":"李雷",
            "TrajectoryChartIsOpen":false,
            "CognitiveIndexInfo":{"ClassRank":2,"CognitiveGradeName":"B","CognitiveLevel":2,"FullIndex":100,"GradeRank":5,
              "IndexChange":1.5,"PersonIndex":86.5,"TrastClassAvgIndex":80,"TrastClassMaxIndex":95,"TrastGradeAvgIndex":78,
              "TrastGradeMaxIndex":97},
            "ConlusionInfo":{"ExerciseTraitConclusion":1,"GrammerConclusion":2,"StudySpeedConclusion":1,
              "StudyTimeConclusion":1,"VocalConclusion":3,"ZHLanguageConclusion":2},
            "PaperNumInfo":{"PaperCountChange":1,"PersonTotalPaperCount":7,"TrastClassAvgPaper":6,"TrastClassMaxPaper":9,
              "TrastGradeAvgPaper":5,"TrastGradeMaxPaper":10},
            "PredictedScoreInfo":{"FullScore":150,"PersonScore":120,"ScoreChange":-3,"TrastClassAvgScore":110,
              "TrastClassMaxScore":140,"TrastGradeAvgScore":105,"TrastGradeMaxScore":145}}}"""
        val activity = Robolectric.buildActivity(DiagnosisStuActivity::class.java).setup().get()
        assertEquals("李雷认知质量评估", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val advice = activity.findViewById<RecyclerView>(R.id.rv_advice)
        // The advice list fills only after the overview reply arrives, so its row count is polled
        // rather than read once.
        assertTrue(waitFor { advice.adapter?.itemCount == 6 })
        // single() also requires that exactly one overview request was sent. The regex pulls the
        // StuID value out of the query.
        assertEquals("S1", sent("api/StuRZZD/GetStuRzzdOverviewApp").single().query?.let {
            Regex("StuID=([^&]*)").find(it)?.groupValues?.get(1) })
        // the middle page of the banner is the cognitive score, rounded half-up
        assertTrue(waitFor { activity.findViewById<TextView>(R.id.tv_cognitive_score)?.text?.toString() == "87" })

        // Measures and lays out the list by hand so its rows are bound as child views; without
        // this, getChildAt(0) would have nothing to click.
        advice.measure(0, 0); advice.layout(0, 0, 1000, 2000)
        advice.getChildAt(0).performClick()
        assertEquals(VocabCognitiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
