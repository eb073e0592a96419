/*
 * Forwards error messages to android.util.Log at error level.
 */
package com.zenreren.znbkxx.teacher.utils

import android.util.Log

object LogUtil {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
