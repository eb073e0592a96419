/*
 * Runs UserInfoViewModel.getSystemConfigInfo against the test backend and checks what it leaves in
 * Ext and reports through a HandleCallback. Before each test, server points the base address at
 * the backend and loads sample answers for the GetObsInfo and system-config calls. Each test then
 * seeds the discovery and class-list answers it needs. start builds the model, makes the call and
 * waits until the listener has recorded an outcome.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application
import com.zenreren.cpbase.authentication.base.HandleCallback
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's discovery, system-config and class-list calls, and the messages through PaperService. */
@RunWith(RobolectricTestRunner::class)
class UserInfoViewModelTest : BackendTest() {

    /**
     * Path prefix of the sub-system discovery call; the seeded answers add a file name after it.
     */
    private val ask = "Base/WS/Service_Basic.asmx/WS_G_GetSubSystemServerInfo/"
    private var outcome: String? = null
    private val listener = object : HandleCallback {
        override fun handleSuccess() { outcome = "success" }
        // A fail keeps any earlier outcome, so it never overwrites a success reported first; only
        // when nothing was reported does it set fail.
        override fun handleFail() { outcome = outcome ?: "fail" }
        override fun handleUserTypeFail(userType: Int) {}
    }

    @Before
    fun server() {
        Ext.BASE_ADDRESS = backend.baseUrl
        data.putAll(sample("api/Common/GetObsInfo.json", "api/SystemConfig/GetSystemConfigInfo.json"))
    }

    private fun start(): UserInfoViewModel = UserInfoViewModel(context as Application).also {
        it.getSystemConfigInfo(listener, null, "tk", "S2", "T1", "SC1")
        assertTrue(waitFor { outcome != null })
    }

    @Test
    fun discoveryConfigAndClassListFillExt() {
        // One discovery answer for each of the two sub-system file names.
        data[ask + "p11.txt"] = "{base}analysis/"
        data[ask + "831.txt"] = "{base}rzzd/"
        data["api/CourseClass/GetCourseClassList.json"] =
            """{"Code":1,"Message":"","Data":[{"CourseClassID":"C8","CourseClassName":"八(2)班","GlobalGrade":"K8"}]}"""
        start()
        assertEquals("success", outcome)
        // The security code is the reversed MD5 of the sub-system id; the address comes back encrypted.
        assertTrue(sent("Base/WS/Service_Basic.asmx")[0].body.contains("ea2a8ece93989381777201e5948f1c8a"))
        // The analysis and rzzd addresses each land in their own Ext field, taken from the two
        // discovery answers.
        assertEquals(backend.baseUrl + "analysis/", Ext.ANALYSIS_URL)
        assertEquals(backend.baseUrl + "rzzd/", Ext.RZZD_URL)
        assertEquals(backend.baseUrl + "api/Common/", Ext.BASE_URL_COMMON)
        assertEquals(backend.baseUrl + "api/", Ext.SCHOOLPAPER_URL)
        assertEquals("110000", Ext.PROVINCE_ID)
        // COURSE_CLASSID is the id of the one class in the seeded list.
        assertEquals("C8", Ext.COURSE_CLASSID)
        assertEquals("B", Ext.STAGE_NO)
    }

    @Test
    fun refusedClassListReportsItsMessage() {
        // The class list is refused with Code 0 and a server message.
        data["api/CourseClass/GetCourseClassList.json"] = """{"Code":0,"Message":"令牌已失效","Data":null}"""
        val model = start()
        // Since handleFail keeps an earlier outcome, fail here also shows that handleSuccess was
        // never called.
        assertEquals("fail", outcome)
        // The server's Message text must reach mErrorMsg unchanged.
        assertEquals("令牌已失效", model.mErrorMsg.value)
    }
}
