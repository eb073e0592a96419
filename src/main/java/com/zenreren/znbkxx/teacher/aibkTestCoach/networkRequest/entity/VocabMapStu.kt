package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Reordering these fields swaps what component1() and component2() return.
 */
data class VocabMapStu(
    val SectionName: String,
    val StuCount: Int
)
