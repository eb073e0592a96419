package com.zenreren.znbkxx.teacher.model.data

/**
 * No range checks here: nothing keeps WrongNumber within ALLQuesNum.
 */
data class WrongQues(
    val ALLQuesNum: Int,
    val Conclusion: Int,
    val Star: Int,
    val WrongNumber: Int
)
