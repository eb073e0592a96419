package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class ClassLanguageInfo(
    val BadNum: Int,
    val GeneralNum: Int,
    val GoodNum: Int,
    val SkillName: String
)
