package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ChangeIndex is stored as given; nothing here computes it from StuIndex.
 */
data class AdvanceStar(
    //指数变化
    val ChangeIndex: Float,
    //头像
    val PhotoPath: String,
    //学生ID
    val StuID: String,
    //指数
    val StuIndex: Float,
    //姓名
    val StuName: String
)
