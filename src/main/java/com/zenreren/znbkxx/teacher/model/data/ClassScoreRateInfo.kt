package com.zenreren.znbkxx.teacher.model.data

import java.math.BigDecimal

/**
 * Ratios are BigDecimal, so they avoid binary floating-point rounding.
 */
data class ClassScoreRateInfo (
    val CorrectedCount: Int,
    val EvalCount: Int,
    val ExcellentRatio: BigDecimal,
    val PassRatio: BigDecimal,
    val TotalCount: Int,
    val UnPassRatio: BigDecimal,
    val WellRatio: BigDecimal
)
