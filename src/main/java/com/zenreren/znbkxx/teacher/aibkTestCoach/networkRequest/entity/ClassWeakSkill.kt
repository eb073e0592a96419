package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 班级薄弱技巧
 */
data class ClassWeakSkill(
    val KY: Int,
    val Star: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int
)
