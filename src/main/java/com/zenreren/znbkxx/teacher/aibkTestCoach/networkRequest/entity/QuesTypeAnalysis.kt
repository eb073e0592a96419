package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class QuesTypeAnalysis(
    val MaxRateGenreName: List<String>,
    val MinRateGenreName: List<String>,
    val QTypeScoreRateList: List<QTypeScoreRate>
)
