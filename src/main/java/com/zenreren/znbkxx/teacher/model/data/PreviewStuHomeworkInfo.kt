package com.zenreren.znbkxx.teacher.model.data

/**
 * AverageAnswerRate is held as a String, while the paper counts are Ints.
 */
data class PreviewStuHomeworkInfo(
    val AnsweredPaperNum: Int,
    val AverageAnswerRate: String,
    val PublishedPaperNum: Int
)
