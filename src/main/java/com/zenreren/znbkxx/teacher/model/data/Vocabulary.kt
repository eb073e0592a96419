package com.zenreren.znbkxx.teacher.model.data

/**
 * MasteryRate alone is fractional; the other values are whole numbers.
 */
data class Vocabulary(
    val Conclusion: Int, //正确率
    val MasteryRate: Double, //词汇掌握率
    val Star: Int,//五星等级
    val WordStudy: Int //学习词汇量
)
