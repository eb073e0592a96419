package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 *  @desc: 主观题批改列表属性
 */
data class ItemXMarkAsk(
    val StuAnswer: String
)
