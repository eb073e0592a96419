/*
 * Reads a video's first available frame and its duration off the main thread, then publishes both
 * in one map through videoMap. Remote and local sources are opened differently, and the retriever
 * is released in every case.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import java.io.File
import java.io.FileInputStream
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//获取上传视频的缩略图和时间
suspend fun HardSolutionViewModel.loadVideoInfo(path: String) {
    val map = HashMap<String, Any>()
    withContext(Dispatchers.IO) {
        val media = MediaMetadataRetriever()
        try {
            // Any path containing "http" is treated as a URL with no extra headers. Everything
            // else is opened as a local file through its descriptor.
            if (path.contains("http")) {
                media.setDataSource(path, HashMap())
            } else {
                FileInputStream(File(path).absolutePath).use { media.setDataSource(it.fd) }
            }
            val mBitmap: Bitmap? = media.frameAtTime
            val sDuration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The duration metadata is in milliseconds, so "videoTimes" holds milliseconds.
            val time = sDuration.toLong()
            mBitmap?.let { map["bitmap"] = it }
            map["videoTimes"] = time
        } finally {
            media.release()
        }
    }
    // This runs only if the IO block finished without throwing. The bitmap key may be missing when
    // no frame was decoded.
    videoMap.value = map
}
