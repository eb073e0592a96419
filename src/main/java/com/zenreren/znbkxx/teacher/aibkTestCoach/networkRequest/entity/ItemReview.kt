package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * ItemSortIndex and SortIndex are strings, so sorting by them is lexical: "10" precedes "2".
 */
data class ItemReview(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionReview>,
    val ItemSortIndex: String,
    val SortIndex: String
)
