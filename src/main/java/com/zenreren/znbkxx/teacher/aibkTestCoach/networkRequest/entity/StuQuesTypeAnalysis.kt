package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Max and Min are lists, so ties can name several genres; they are not checked against
 * QTypeScoreRateList.
 */
data class StuQuesTypeAnalysis(
    val MaxRateGenreName: List<String>,
    val MinRateGenreName: List<String>,
    val QTypeScoreRateList: List<StuQTypeScoreRate>
)
