package com.zenreren.znbkxx.teacher.model.data

/**
 * 攻坚模式进入题目列表
 */
data class HardSolution(
    val FinishedList: List<Finished>,
    val TypeList: List<Type>,
    val UnFinishedList: List<Finished>,
    val HardQueFlag :Int
)
