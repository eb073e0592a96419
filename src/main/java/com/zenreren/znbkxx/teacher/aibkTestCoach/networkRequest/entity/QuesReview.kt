package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class QuesReview(
    val Index: Int,
    val QuesID: String,
    val SortIndexList: List<SortIndexReview>
)
