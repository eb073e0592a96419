package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 班级错误率高的试题
 */
data class ClassWrongQues(
    val ALLQuesNum: Int,
    val Conclusion: Int,
    val Star: Int,
    val WrongNumber: Int
)
