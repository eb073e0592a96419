/*
 * Sorts each picked media item by MIME type and then either uploads it or rebuilds its server
 * path. An item whose path equals a path in tempList is taken as already stored. Its OBS-relative
 * path is built from Ext.CNTOBSINFO, Ext.SCHOOLID and the file name, and written straight into
 * arrayImg, realVideoPath or audioList. Any other item is resolved to a local File and handed,
 * with the same holders, to uploadOneOnOneMedia on the IO dispatcher. Items are handled one at a
 * time in list order, so the image order follows mediaList.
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
 * 上传多媒体文件到OBS并构建JSON数据
 *
 * @param mediaList 需要上传的媒体文件列表
 * @param tempList 临时文件列表，用于检查文件是否已存在
 * @param arrayImg 图片JSON数组，用于构建图片JSON数据
 * @param realVideoPath 视频文件路径，用于存储视频文件路径
 * @param audioList 音频文件路径列表，用于存储音频文件路径
 */
suspend fun HardSolutionViewModel.uploadMediaFiles(
    mediaList: MutableList<LocalMedia>,
    tempList: MutableList<LocalMedia>,
    arrayImg: JSONArray,
    realVideoPath: Ref.ObjectRef<String>,
    audioList: MutableList<String>
) {
    // 遍历本地媒体文件列表，为每个文件构建JSON对象
    mediaList.forEach { item ->
        // 初始化当前媒体文件的JSON对象
        val childMsg = Ref.ObjectRef<JSONObject>()
        // Each item gets its own JSONObject, so every image entry put into arrayImg is a separate
        // object.
        childMsg.element = JSONObject()
        
        // 文件类型（1：图片，2：视频，3：音频）
        val binaryType = Ref.IntRef()
        // This is a substring match: "image/jpeg" gives 1, "video/mp4" gives 2, and any other
        // type, audio included, falls through to 3.
        binaryType.element = if (item.mimeType.contains("image")) 1
        else if (item.mimeType.contains("video")) 2
        else 3
        
        // 检查文件是否已存在（从原始列表中查找）
        var isListed = false
        tempList.forEach {
            // Paths must match exactly; the scan does not stop at a hit, so the cost is the size
            // of tempList for each item.
            if (it.path == item.path) {
                isListed = true
            }
        }
        
        // 如果不是原始文件，则上传到OBS
        if (!isListed) {
            // 创建文件对象（考虑Android Q版本的特殊处理）
            val file = Ref.ObjectRef<File>()
            // Compressed files use compressPath on every API level. Otherwise API 29 reads
            // androidQToPath, and other levels use realPath, falling back to path when realPath is
            // null.
            when {
                // Android 10 (API 29)特殊处理
                Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> file.element =
                    File(if (item.isCompressed) item.compressPath else item.androidQToPath)
                // 其他版本处理
                else -> file.element =
                    File(if (item.isCompressed) item.compressPath else (item.realPath ?: item.path))
            }
            
            // 在IO线程上上传文件
            withContext(Dispatchers.IO) {
                // 使用统一的上传逻辑
                uploadOneOnOneMedia(binaryType, file, childMsg, realVideoPath, audioList, arrayImg)
            }
        } else {
            // 已存在的文件不再上传，直接根据文件类型记录OBS路径
            when (binaryType.element) {
                // 图片类型处理
                1 -> {
                    // 添加图片到JSON数组（使用正确的OBS路径）
                    val imgPath = "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/pictures/${Ext.SCHOOLID}${item.path.substring(item.path.lastIndexOf("/"))}"
                    // lastIndexOf keeps the leading slash, so "/sd/p1.jpg" becomes
                    // "{sysOBSRelativePath}/pictures/{SCHOOLID}/p1.jpg".
                    childMsg.element.put("src", imgPath)
                    // Each image entry carries only the "src" key.
                    arrayImg.put(childMsg.element)
                }
                // 视频类型处理
                2 -> {
                    // 设置视频路径（使用正确的OBS路径）
                    realVideoPath.element = "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/audio/${Ext.SCHOOLID}${item.path.substring(item.path.lastIndexOf("/"))}"
                }
                // 音频类型处理
                else -> {
                    // 更新音频路径（使用正确的OBS路径）
                    val audioPath = "${Ext.CNTOBSINFO!!.sysOBSRelativePath}/audio/${Ext.SCHOOLID}${item.path.substring(item.path.lastIndexOf("/"))}"
                    // Audio, like video, goes under the /audio/ folder; entries keep list order
                    // and are later joined with "|".
                    audioList.add(audioPath)
                }
            }
        }
    }
}
