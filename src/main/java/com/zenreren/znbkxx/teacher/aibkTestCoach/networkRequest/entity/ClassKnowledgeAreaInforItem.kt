package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class ClassKnowledgeAreaInforItem(
    var isSelected: Boolean, //是否选中显示饼图
    val FirstExplain: String, //前期基础薄弱
    val ID: String,
    val Name: String,
    val Number: Int,
    val SccondExplain: String //解释 如何提升
)
