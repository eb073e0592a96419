package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Like StuFocusInfoV, plus StuID and CognitiveIndex; rates are Double, not Float.
 */
data class StuFocusInfo(
    val Index: Int,
    val CognitiveIndex: Int,
    val PhotoPath: String,
    val StuMasteredLevel: String,
    val StuMasteredRate: Double,
    val StuName: String,
    val StuID: String,
    val StuScoreRate: Double
)
