package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Ask entries stay untyped, unlike the strongly typed option list.
 */
data class ItemEval(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionEval>,
    val ItemSortIndex: String,
    val SortIndex: String
)
