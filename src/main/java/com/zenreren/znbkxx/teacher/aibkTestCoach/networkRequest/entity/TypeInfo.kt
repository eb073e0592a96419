package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//题型信息实体
data class TypeInfo(
    val TypeName: String,
    val TypeScoreRate: Float,
)
