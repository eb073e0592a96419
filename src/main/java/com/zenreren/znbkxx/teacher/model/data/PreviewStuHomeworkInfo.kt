package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * AverageAnswerRate is held as a String, while the paper counts are Ints.
 */
data class PreviewStuHomeworkInfo(
    @SerializedName("AnsweredPaperNum") val answeredPaperNum: Int,
    val AverageAnswerRate: String,
    val PublishedPaperNum: Int
)
