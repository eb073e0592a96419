package com.zenreren.znbkxx.teacher.model.data

/**
 * LossRate: 丢分率
 * TypeNo: 编号
 */
data class AnswerSkillCom(
    val AnswerNum: Int,
    val GenreID: String,
    val GenreName: String,
    val LossRate: Double,
    val TypeName: String,
    val TypeNo: String,
    val IsComment: Int
)
