package com.zenreren.znbkxx.teacher.model.data

/**
 * One page of paper info; PageIndex and PageSize describe which page List holds.
 */
data class PaperBaseInfoList(
    // 数量
    val Count: Int,
    val List: List<PaperBaseInfo>,
    val PageIndex: Int,
    val PageSize: Int
)
