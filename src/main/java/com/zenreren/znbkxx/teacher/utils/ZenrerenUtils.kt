package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.content.res.Configuration
import android.util.Base64
import java.io.File

/**
 * Small helpers shared by the screens: file clean-up, durations, separated lists, the user key
 * and the device class.
 */
object ZenrerenUtils {

    /**
     * Deletes the directory (or file) with everything under it.
     */
    @JvmStatic
    fun deleteLocalDir(dir: File) {
        if (!dir.exists()) return
        dir.listFiles()?.forEach { deleteLocalDir(it) }
        dir.delete()
    }

    /**
     * Whole hours of a duration in seconds.
     */
    @JvmStatic
    fun getHours(seconds: Long): String = (seconds / 3600).toString()

    /**
     * Minutes left over after the whole hours.
     */
    @JvmStatic
    fun getMins(seconds: Long): String = (seconds % 3600 / 60).toString()

    /**
     * Seconds left over after the whole minutes.
     */
    @JvmStatic
    fun getSeconds(seconds: Long): String = (seconds % 60).toString()

    /**
     * How often sub occurs in str (without overlaps).
     */
    @JvmStatic
    fun getStringFrequency(str: String?, sub: String): Int {
        if (str.isNullOrEmpty() || sub.isEmpty()) return 0
        var count = 0
        var index = str.indexOf(sub)
        while (index >= 0) {
            count++
            index = str.indexOf(sub, index + sub.length)
        }
        return count
    }

    /**
     * Splits str at each separator that starts with sep and is separatorLength characters long,
     * e.g. ("a$、b", "$", 2) gives [a, b].
     */
    @JvmStatic
    fun returnArray(str: String?, sep: String, separatorLength: Int): Array<String> {
        val source = str ?: return arrayOf()
        val parts = ArrayList<String>()
        var from = 0
        var index = source.indexOf(sep, from)
        while (index >= 0) {
            parts.add(source.substring(from, index))
            from = minOf(index + separatorLength, source.length)
            index = source.indexOf(sep, from)
        }
        parts.add(source.substring(from))
        return parts.toTypedArray()
    }

    /**
     * The user id as Base64, the key the services expect.
     */
    @JvmStatic
    fun getBase64StuID(userID: String?): String =
        Base64.encodeToString((userID ?: "").toByteArray(), Base64.NO_WRAP)

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
}
