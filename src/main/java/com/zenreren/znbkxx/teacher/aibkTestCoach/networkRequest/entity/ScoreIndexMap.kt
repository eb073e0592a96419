package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class ScoreIndexMap(
    val DistreIndex: String,
    val DistreNum: Int
)
