package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class SortIndexPre(
    val Score: Double,
    val SortIndex: String
)
