package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * description : 班级词汇
 */
data class ClassVocabulary(val Conclusion: Int,
    val MasteryRate: Double,
    val Star: Int)
