/*
 * Carries the current and last estimated scores plus a display flag.
 */
package com.zenreren.znbkxx.teacher.model.data

data class EstimateScoreModel(
    val CurrEstimateScore: Double,
    val IsShowEstimateScore: Boolean,
    val LastEstimateScore: Double
)
