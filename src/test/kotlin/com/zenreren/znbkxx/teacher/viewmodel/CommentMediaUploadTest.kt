package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application
import com.luck.picture.lib.entity.LocalMedia
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.BackendTest
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Comment media (P11): a new picture of a one-on-one comment goes to the OBS stand-in, and its key into the saved comment. */
@RunWith(RobolectricTestRunner::class)
class CommentMediaUploadTest : BackendTest() {

    @Test
    fun newPictureIsUploadedAndItsKeySaved() {
        Ext.BASE_URL_COMMON = backend.baseUrl
        Ext.SCHOOLID = "SC1"
        CurrentUser.Token = "tk"
        Ext.CNTOBSINFO = CoursewareOBSInfo("", "", "obs-lancooznbk-middle", "", "", "", backend.baseUrl, "", "CNTFX")
        data["CNTFX/api/CNT/SaveHardSolution.json"] = """{"Code":1,"Message":"","Data":{"result":1}}"""
        val picture = File.createTempFile("note", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/jpeg" }
        val vm = HardSolutionViewModel(context as Application)
        vm.upLoadOneOnOne(emptyList(), emptyList(), listOf(media), emptyList(), "先审题", "期中卷", 1)
        assertTrue(waitFor { sent("CNTFX/api/CNT/SaveHardSolution").isNotEmpty() })
        val upload = backend.requests().last { it.method == "PUT" }
        assertTrue(upload.path, upload.path.endsWith("CNTFX/pictures/SC1/${picture.name}"))
        val saved = JSONObject(sent("CNTFX/api/CNT/SaveHardSolution")[0].body)
        assertEquals("CNTFX/pictures/SC1/${picture.name}", JSONArray(saved.getString("ImagePath")).getJSONObject(0).getString("src"))
        assertEquals("先审题", saved.getString("SolutionContent"))
    }
}
