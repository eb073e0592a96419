package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 班级知识点统计
 */
data class ClassZsdAreaInforItem(
    var isSelected: Boolean,
    val FirstExplain: String,
    val ID: String,
    val Name: String,
    val Number: Int,
    val SccondExplain: String
)
