package com.zenreren.znbkxx.teacher.model

/**
 * Unlike the other models here, this is not Parcelable, so it cannot go into a Bundle that way.
 */
data class PaperCorrectRate(
    val PaperCorrectRate: Float,
    val PaperName: String
)
