package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * @Description  : 重点关注学生（上升、下降）
 */
data class StuFocusInfoX(
    val Index: Int,
    val PhotoPath: String,
    val StuMasteredLevel: String,
    val StuMasteredRate: Float,
    val StuName: String,
    val StuScoreRate: Float
)
