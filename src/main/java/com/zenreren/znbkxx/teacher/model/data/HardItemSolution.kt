package com.zenreren.znbkxx.teacher.model.data

/**
 * 攻坚模式进入题目解答过程图片
 */
data class HardItemSolution(
    val ImagePath: String,
    val PaperID: String,
    val QuesID: String,
    val SolutionContent: String
)
