package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * StuCount and StuRatio are mutable, so both can change after construction.
 */
data class Stu(
    val Conclusion: Int,
    var StuCount: Int,//人数
    var StuRatio: Float //人数比例
)
