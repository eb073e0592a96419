/*
 * Builds arrayImg as JSON entries of image sources for the picked media, in listUpload order
 * because each upload finishes before the next item starts. Items matching listImgSrc, or whose
 * path contains "obs", only get a key built from their file name; the others are uploaded through
 * model.obs, and a failure posts mErrorMsg instead of adding an entry.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.os.Build

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

internal suspend fun uploadImageWork(model:HardSolutionViewModel,listUpload:MutableList<LocalMedia>,listImgSrc:MutableList<LocalMedia>,arrayImg:JSONArray){
    listUpload.forEach { media ->
        val json = JSONObject()

        var isSame = false

        // Matching is by path only.
        listImgSrc.forEach {
            if (it.path == media.path) {
                isSame = true
            }
        }

        if (isSame || media.path.contains("obs")) {
            //已是obs地址，不用上传了
            json.put(
                "src",
                "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/pictures/${CurrentUser.schoolID}${media.path.substring(
                    media.path.lastIndexOf("/")
                )}"
            )
            arrayImg.put(json)
        } else {
            // On Android 10 an uncompressed file is read from androidQToPath; on other versions it
            // falls back to realPath, then path.
            val file = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                File( if (media.isCompressed) media.compressPath else  media.androidQToPath)
            } else {
                if (media.isCompressed) File(media.compressPath) else if (media.realPath == null) File(
                    media.path
                ) else File(media.realPath)
            }

           withContext(Dispatchers.IO){
               val result = model.obs.putObject(
                   "obs-example-bucket",
                   "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/pictures/${CurrentUser.schoolID}/${file.name}",
                   file
               )

               // Only status 200 counts as success, so a failed item is left out and arrayImg can
               // end up shorter than listUpload.
               if (result.statusCode == 200) {
                   json.put("src", result.objectKey)
                   arrayImg.put(json)
               } else {
                   model.mErrorMsg.postValue("obs上传失败，请重试")
               }
           }
        }
    }
}
