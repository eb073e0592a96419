package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.content.res.Configuration
import android.util.Base64
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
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

    /** The duration helpers and separated lists are ZenrerenMethod's. */
    @JvmStatic
    fun getHours(seconds: Long): String = ZenrerenMethod.getHours(seconds)

    @JvmStatic
    fun getMins(seconds: Long): String = ZenrerenMethod.getMins(seconds)

    @JvmStatic
    fun getSeconds(seconds: Long): String = ZenrerenMethod.getSeconds(seconds)

    @JvmStatic
    fun getStringFrequency(str: String?, sub: String): Int = ZenrerenMethod.getStringFrequency(str.orEmpty(), sub)

    @JvmStatic
    fun returnArray(str: String?, sep: String, separatorLength: Int): Array<String> =
        ZenrerenMethod.returnArray(str.orEmpty(), sep, separatorLength)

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
