package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Holds one audio Path and its TimeLength, which is an Int here.
 */
data class ChildAudioEva(
    val Path: String,
    val TimeLength: Int
)
