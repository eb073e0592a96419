package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Matches ItemReview plus StuAnswer; ItemAskList elements are untyped and need casting before use.
 */
data class ItemXAnalysis(
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionAnalysis>,
    val ItemSortIndex: String,
    val SortIndex: String,
    val StuAnswer:String
)
