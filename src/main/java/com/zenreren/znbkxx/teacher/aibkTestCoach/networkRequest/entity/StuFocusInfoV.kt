package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * @Description    :大题下学生得分率和掌握率的 学生列表数据信息 (对象)
 */
data class StuFocusInfoV(
    val Index: Int,
    val PhotoPath: String,
    val StuMasteredLevel: String,
    val StuMasteredRate: Float,
    val StuName: String,
    val StuScoreRate: Float
)
