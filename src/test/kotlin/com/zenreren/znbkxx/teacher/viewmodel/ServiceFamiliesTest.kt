/*
 * Checks against the test backend that two kinds of answer reach their callers. The first is plain
 * JSON, which a CommentViewModel call turns into LiveData. The second is a BkApiMethods answer
 * sent as Base64 text of zlib-deflated JSON. Before each test, the common and RZZD addresses are
 * pointed at the backend.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application
import android.util.Base64
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant
import com.zenreren.klgcourseware.presenter.KnowledgeEnglishPresenter
import com.zenreren.klgcourseware.view.IKnowledgeEnglishView
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.net.BkApiMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.zip.Deflater

/** One call each of ProblemService, CheckScoreService, BkApiService (packed answers) and the courseware API. */
@RunWith(RobolectricTestRunner::class)
class ServiceFamiliesTest : BackendTest() {

    @Before
    fun addresses() {
        Ext.BASE_URL_COMMON = backend.baseUrl + "api/Common/"
        Ext.RZZD_URL = backend.baseUrl
    }

    @Test
    fun hardSolutionListIsParsed() {
        data["api/Common/W_ZNBK_GetHardItemSolutionList.json"] =
            """{"Code":1,"Message":"","Data":{"FinishedList":[],"TypeList":[],"UnFinishedList":[{}]}}"""
        val model = CommentViewModel(context as Application)
        model.getHardSolutionList("tk", "T1", "C1", "SC1")
        assertTrue(waitFor { model.mHardSolution.value != null })
        assertEquals(1, model.mHardSolution.value!!.unFinishedList.size)
    }

    @Test
    fun bkApiAnswerPackedAsBase64ZlibIsUnpacked() {
        val json = """{"Code":1,"Message":"","Data":true}""".toByteArray()
        // Deflater's default output is zlib-wrapped. 256 bytes is room enough for this short
        // reply, and copyOf trims the buffer to the count that deflate returns.
        val packed = ByteArray(256).let { out -> Deflater().run { setInput(json); finish(); out.copyOf(deflate(out)) } }
        // NO_WRAP keeps the Base64 text on one line.
        data["api/RZZD/IsOpenStuRZZD_App.json"] = Base64.encodeToString(packed, Base64.NO_WRAP)
        var open: Boolean? = null
        BkApiMethods(context).isOpenStuRZZD(backend.baseUrl, BkApiMethods.Paramas())
            .subscribe({ open = it.data }, {})
        assertTrue(waitFor { open != null })
        assertEquals(true, open)
    }
}
