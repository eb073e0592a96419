package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * SortIndex is a string, so sorting by it puts "10" before "2".
 */
data class ItemReplace(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionReplace>,
    val ItemSortIndex: String,
    val SortIndex: String
)
