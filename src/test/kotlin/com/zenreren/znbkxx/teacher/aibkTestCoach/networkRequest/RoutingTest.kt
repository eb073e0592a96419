/*
 * Builds the StudyAnalysis and Mark view models on repositories taken from Koin and checks where
 * their calls land on the local backend. An RZZD call must arrive under the extra rzzd/ path of
 * RZZD_URL. A platform call arrives under PLATFORM_URL, is parsed into the model, and reaches the
 * server with no urlName header.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.EvalRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.MarkRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.StudyAnalysisRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.EvalViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The Koin stack of Mark/Eval/StudyAnalysis services: urlName routing. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest : BackendTest() {

    @Before
    fun addresses() {
        Ext.PLATFORM_URL = backend.baseUrl
        // A separate sub-path, so a request arriving under rzzd/ shows that the RZZD base was used
        // and not the platform one.
        Ext.RZZD_URL = backend.baseUrl + "rzzd/"
    }

    @Test
    fun rzzdCallsGoUnderTheRzzdBasePath() {
        data["rzzd/api/RZZD/IsOpenClassLearingAnalysis_App.json"] = """{"Code":1,"Message":"","Data":true}"""
        val model = StudyAnalysisViewModel(get(StudyAnalysisRepo::class.java))
        // Both subscribe callbacks are empty; the result is read from model.isOpen, which stays
        // null until the reply has been handled.
        model.isOpenClassLearningAnalysisApp().subscribe({}, {})
        assertTrue(waitFor { model.isOpen.get() != null })
        assertEquals(true, model.isOpen.get())
        assertEquals(1, sent("rzzd/api/RZZD/IsOpenClassLearingAnalysis_App").size)
    }

    @Test
    fun baseCallIsParsedAndItsUrlNameHeaderDropped() {
        data["api/QuesError/GetErrorConfig.json"] = """{"Code":1,"Message":"","Data":[{"Error":"答案有误","Priority":1}]}"""
        val model = MarkViewModel(get(MarkRepo::class.java))
        model.getErrorConfig().subscribe({}, {})
        // The error list is filled from Data, so its first entry must carry the configured text
        // 答案有误.
        assertTrue(waitFor { model.errorRecoveryEntity.isNotEmpty() })
        assertEquals("答案有误", model.errorRecoveryEntity[0].error)
        // Header names are compared ignoring case, so no spelling of urlName may reach the server.
        assertTrue(sent("api/QuesError/GetErrorConfig")[0].headers.keys.none { it.equals("urlName", true) })
    }
}
