package com.zenreren.znbkxx.teacher.utils

import java.math.RoundingMode

/**
 * Rounding of numbers given as text, for display.
 */
object MathUtils {

    /**
     * Rounds half up to scale decimals, e.g. ("66.666", 0) -> "67"; null if the text is no number.
     */
    @JvmStatic
    fun roundHalfUp(value: String?, scale: Int): String? = round(value, scale, RoundingMode.HALF_UP)

    /**
     * Cuts down to scale decimals, e.g. ("59.99", 1) -> "59.9".
     */
    @JvmStatic
    fun roundDown(value: String?, scale: Int): String? = round(value, scale, RoundingMode.DOWN)

    private fun round(value: String?, scale: Int, mode: RoundingMode): String? {
        val number = value?.trim()?.toBigDecimalOrNull() ?: return null
        return number.setScale(scale, mode).toPlainString()
    }

    /**
     * Drops trailing zeros and a trailing dot, e.g. "50.0" -> "50", "2.50" -> "2.5".
     */
    @JvmStatic
    fun subZeroAndDot(value: String?): String? {
        if (value == null) return null
        return if (value.indexOf('.') > 0) {
            value.replace(Regex("0+$"), "").replace(Regex("\\.$"), "")
        } else {
            value
        }
    }
}
