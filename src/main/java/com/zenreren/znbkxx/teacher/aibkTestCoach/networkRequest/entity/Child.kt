package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality also compares the nested audio, option and item lists element by element.
 */
data class Child(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildAudio: ChildAudio,
    val ChildOptionList: List<ChildOption>,
    val ItemList: List<Item>,
    val SortIndexType: Int
)
