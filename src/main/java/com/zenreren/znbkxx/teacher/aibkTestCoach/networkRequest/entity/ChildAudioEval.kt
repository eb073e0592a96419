package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ChildAudioEva, but data class equality never matches across the two types.
 */
data class ChildAudioEval(
    val Path: String,
    val TimeLength: Int
)
