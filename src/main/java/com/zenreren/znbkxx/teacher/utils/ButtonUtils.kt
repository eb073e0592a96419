package com.zenreren.znbkxx.teacher.utils

import android.os.SystemClock

/**
 * Debounces taps: a second tap within DIFF ms counts as a double click.
 */
object ButtonUtils {

    private const val DIFF = 500L
    private var lastClickTime = 0L
    private var lastButtonId = -1

    /**
     * Any two taps in a row, whatever was tapped.
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastDoubleClick(-1)

    /**
     * Two taps in a row on the same view id.
     */
    @JvmStatic
    fun isFastDoubleClick(buttonId: Int): Boolean {
        val time = SystemClock.elapsedRealtime()
        val fast = lastButtonId == buttonId && lastClickTime > 0 && time - lastClickTime < DIFF
        lastClickTime = time
        lastButtonId = buttonId
        return fast
    }
}
