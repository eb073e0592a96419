package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Sort indexes are Strings, so sorting compares text: "10" comes before "2".
 */
data class Item(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAsk: String,
    val ItemAskList: List<ItemAsk>,
    val ItemOptionList: List<ItemOption>,
    val ItemSortIndex: String,
    val SortIndex: String
)
