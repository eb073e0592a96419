/*
 * Uploads one file to the OBS bucket and writes the resulting object key into one of the caller's
 * holders, chosen by mediaType. Images go under the pictures path and are added to arrayImg
 * through sbImg. All other types go under the audio path: type 2 sets realVideoPath, and the rest
 * are appended to audioList. The Ref parameters let results flow back into the caller's variables.
 * Any status other than 200 posts an error and returns without changing any output.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import com.zenreren.znbkxx.teacher.Ext

import java.io.File

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject

// 媒体类型：1 图片，2 视频，其余为音频
suspend fun HardSolutionViewModel.uploadOneOnOneMedia(
    mediaType: Ref.IntRef,
    file: Ref.ObjectRef<File>,
    sbImg: Ref.ObjectRef<JSONObject>,
    realVideoPath: Ref.ObjectRef<String>,
    audioList: MutableList<String>,
    arrayImg: JSONArray
) {
    if (mediaType.element == 1) {
        val obsResult = obs.putObject(
            "obs-lancooznbk-middle",
            Ext.CNTOBSINFO!!.sysOBSRelativePath + "/pictures/${Ext.SCHOOLID}/${file.element.name}",
            file.element
        )
        if (obsResult.statusCode == 200) {
            sbImg.element.put("src", obsResult.objectKey)
            arrayImg.put(sbImg.element)
        } else {
            mErrorMsg.postValue("obs上传失败，请重试")
            return
        }
    } else {
        // Videos share the audio folder; only the output holder differs by type.
        val obsResult = obs.putObject(
            "obs-lancooznbk-middle",
            Ext.CNTOBSINFO!!.sysOBSRelativePath + "/audio/${Ext.SCHOOLID}/${file.element.name}",
            file.element
        )
        if (obsResult.statusCode == 200) {
            // A video key replaces any earlier one in realVideoPath, while audio keys build up in
            // audioList.
            if (mediaType.element == 2) {
                realVideoPath.element = obsResult.objectKey
            } else {
                audioList.add(obsResult.objectKey)
            }
        } else {
            mErrorMsg.postValue("obs上传失败，请重试")
            return
        }
    }
}
