package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ScoreRate is a String here, unlike the Double in SortIndexAnalysis.
 */
data class SortScoreRate(
    val Score: Double,
    val ScoreRate: String, //0.08389664398232736
    val SortIndex: String
)
