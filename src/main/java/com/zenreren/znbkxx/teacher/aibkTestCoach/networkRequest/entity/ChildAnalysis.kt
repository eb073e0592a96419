package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as Child, plus ChildSectionName and ChildDisplay; nested types use Analysis
 * variants.
 */
data class ChildAnalysis(
    val ChildAnalysis: String,
    val ChildAnswer: String,
    val ChildAnswerType: Int,
    val ChildAsk: String,
    val ChildSectionName: String,
    val ChildDisplay: String,
    val ChildAudio: ChildAudioAnalysis,
    val ChildOptionList: List<ChildOptionAnalysis>,
    val ItemList: List<ItemXAnalysis>,
    val SortIndexType: Int
)
