/*
 * Gathers the selected media into an image JSON array, a list of audio paths and one video path,
 * then writes them with the text onto the view model's current answer-skill comment and saves it
 * through the repository. Items whose path is also in tempList are treated as already stored, so
 * their remote path is built from Ext's OBS relative path, school id and file name. Other items go
 * to uploadOneOnOneMedia, which shares the image array and audio list and returns the video path
 * through a Ref box. The save's data goes to resultInfo, or its message to mErrorMsg.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.os.Build
import com.zenreren.znbkxx.teacher.Ext
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads each new media item and maps every selected item to its stored path by type, writes those paths onto
 * answerSkillComment, then saves it for stuId.
 */
class SaveAnswerSkillSolutionTask(
    private val viewModel: HardSolutionViewModel, private val list: MutableList<LocalMedia>,
    private val tempList: MutableList<LocalMedia>, private val content: String, private val stuId: String,
    private val flag: Int ) {

    /**
     * Item work runs on Default and each upload on IO; the save runs in the caller's context after
     * both return.
     */
    suspend fun run() {
        val imgArray = JSONArray()
        val audioList = mutableListOf<String>()
        var videoPath = ""
        if (!list.isNullOrEmpty()) {
            withContext(Dispatchers.Default) {
                list.forEach { localMedia ->
                    val imgJo = JSONObject()
                    var type: Int
                    // Any mimeType that is neither image nor video counts as audio; for example
                    // "video/mp4" gives 2 and "audio/amr" gives 3.
                    type = if (localMedia.mimeType.contains("image")) {
                        1
                    } else {
                        if (localMedia.mimeType.contains("video")) {
                            2
                        } else {
                            3
                        }
                    }
                    var isSame = false
                    // The loop does not stop at the first match, but the result is the same.
                    tempList.forEach {
                        if (it.path == localMedia.path) {
                            isSame = true
                        }
                    }
                    if (!isSame) {
                        // Compressed items use compressPath on every version; uncompressed ones
                        // use androidQToPath only on API 29, and realPath or else path elsewhere.
                        val file = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) { //Android Q
                            if (localMedia.isCompressed) File(localMedia.compressPath) else File(localMedia.androidQToPath)
                        } else {
                            if (localMedia.isCompressed) {
                                File(localMedia.compressPath)
                            } else {
                                localMedia.realPath?.let { File(it) } ?: File(localMedia.path)
                            }
                        }
                        // New media is uploaded to OBS as the one-on-one comment's media is; a
                        // later video replaces an earlier one.
                        withContext(Dispatchers.IO) {
                            val video = Ref.ObjectRef<String>().apply { element = videoPath }
                            viewModel.uploadOneOnOneMedia(Ref.IntRef().apply { element = type }, Ref.ObjectRef<File>().apply { element = file },
                                Ref.ObjectRef<JSONObject>().apply { element = imgJo }, video, audioList, imgArray)
                            videoPath = video.element
                        }
                    } else {
                        if (type == 1) {
                            // The substring keeps the leading slash; for example
                            // "/sdcard/DCIM/a.jpg" adds "/a.jpg" after the school id.
                            // Ext.CNTOBSINFO must be non-null here.
                            imgJo.put("src", "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/pictures/${Ext.SCHOOLID}${localMedia.path.substring(localMedia.path.lastIndexOf("/"))}")
                            imgArray.put(imgJo)
                        }
                        if (type == 2)
                            // A later video overwrites an earlier one, so only the last is saved.
                            videoPath = "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/audio/${Ext.SCHOOLID}${localMedia.path.substring(localMedia.path.lastIndexOf("/"))}"
                        if (type == 3)
                            audioList.add(
                                "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/audio/${Ext.SCHOOLID}${
                                    localMedia.path.substring(
                                        localMedia.path.lastIndexOf("/")
                                    )
                                }"
                            )
                    }
                }
            }
        }
        // Empty results become empty strings rather than "[]"; two audio paths p1 and p2 become
        // "p1|p2".
        val photoFiles = if (imgArray.length() > 0) imgArray.toString() else ""
        val audioPath = if (audioList.isNotEmpty()) audioList.joinToString(separator = "|") else ""
        viewModel.answerSkillComment.value?.apply {
            solutionContent = content
            this.picturePath = photoFiles
            this.audioPath = audioPath
            this.videoPath = videoPath
        }
        val response =
            viewModel.repository.saveAnswerSkillSolution(viewModel.answerSkillComment.value!!, stuId, flag)
        Ext.executeResponse(
            response, { viewModel.resultInfo.value = response.data },
            { viewModel.mErrorMsg.value = response.message })
    }
}
