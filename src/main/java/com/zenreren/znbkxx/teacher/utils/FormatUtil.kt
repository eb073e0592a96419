package com.zenreren.znbkxx.teacher.utils

import java.math.BigDecimal
import java.math.RoundingMode

object FormatUtil {

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    @JvmStatic
    fun div(v1: Double, v2: Int, scale: Int): BigDecimal =
        BigDecimal.valueOf(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP)
}
