package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 语法达成图对应学生个数
 */
data class GrammerMapStu(val SectionName: String, val StuCount: Int)
