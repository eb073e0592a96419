package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Range bounds are strings, so numeric comparison needs parsing first.
 */
data class StuPaperScoreMap(
    val RangeMaxScore: String,
    val RangeMinScore: String,
    val StuCount: Int

)
