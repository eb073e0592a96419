package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Has the same two fields as SortIndexPre but is a separate type.
 */
data class SortIndexReview(
    val Score: Double,
    val SortIndex: String
)
