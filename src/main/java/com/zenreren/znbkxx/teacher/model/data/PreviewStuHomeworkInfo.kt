package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * averageAnswerRate is held as a String, while the paper counts are Ints.
 */
data class PreviewStuHomeworkInfo(
    @SerializedName("AnsweredPaperNum") val answeredPaperNum: Int,
    @SerializedName("AverageAnswerRate") val averageAnswerRate: String,
    @SerializedName("PublishedPaperNum") val publishedPaperNum: Int
)
