package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All fields are val, so changing any count needs copy() to make a new instance.
 */
data class Comprehensive(
    val BadStuNum: Int, //差人数
    val Conclusion: Int, //综评结论
    val GeneralStuNum: Int, //中人数
    val GoodStuNum: Int //好人数
)
