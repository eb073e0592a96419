package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashing cover every property, including the nested audio, option and item lists.
 */
data class ChildReview(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildSectionName: String,
    val ChildDisplay: String,
    val ChildAudio: ChildAudioReview,
    val ChildOptionList: List<ChildOptionReview>,
    val ItemList: List<ItemReview>,
    val SortIndexType: Int
)
