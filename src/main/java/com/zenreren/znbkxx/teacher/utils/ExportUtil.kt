/*
 * Turns a file path into a content URI through the app's FileProvider and opens a chooser with a
 * SEND intent that carries it.
 */
package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands an exported file (report, picture, zip) to another app through the system share sheet.
 */
object ExportUtil {

    @JvmStatic
    fun shareFile(context: Context, path: String) {
        val file = File(path)
        // A missing file returns without any feedback.
        if (!file.exists()) return
        // The authority must match the provider's declared authority. getUriForFile throws if the
        // file lies outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK allows the chooser to start from a non-activity context.
        context.startActivity(Intent.createChooser(intent, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
