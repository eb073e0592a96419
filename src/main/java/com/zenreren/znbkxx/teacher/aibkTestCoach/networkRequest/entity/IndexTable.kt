package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * DistreScore is a String, so numeric ordering needs parsing first.
 */
data class IndexTable(
    val DistreIndex: String,
    val DistreIndexGradeName: String,
    val DistreScore: String,
    val LevelCount: Int,
    val LevelRation: Float,
    val TrastRation: Float
)
