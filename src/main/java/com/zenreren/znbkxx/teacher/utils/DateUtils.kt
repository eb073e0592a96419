package com.zenreren.znbkxx.teacher.utils

import java.util.Locale

object DateUtils {

    /**
     * A media duration in milliseconds as "mm:ss".
     */
    @JvmStatic
    fun timeParse(duration: Long): String {
        val totalSeconds = Math.round(duration / 1000.0)
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
