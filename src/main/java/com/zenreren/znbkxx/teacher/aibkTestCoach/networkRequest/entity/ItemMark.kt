package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All fields are mutable; only the ask list is nullable in Kotlin.
 */
data class ItemMark(
    var isSelect: Boolean,
    var isShowMark: Boolean,
    var IsRemark: Boolean,
    var ItemAnalysis: String,
    var ItemAnswer: String,
    var ItemAskList: List<ItemMarkAsk>?,
    var ItemOptionList: List<ItemOptionMark>,
    var ItemSortIndex: String,
    var SortIndex: String
)
