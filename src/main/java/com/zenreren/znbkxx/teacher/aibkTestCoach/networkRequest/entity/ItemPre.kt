package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ItemReplace; only the option list's element type differs.
 */
data class ItemPre(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionPre>,
    val ItemSortIndex: String,
    val SortIndex: String
)
