package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as ChildAudio, but TimeLength is an Int, so arithmetic on it needs no parsing.
 */
data class ChildAudioAnalysis(
    val Path: String,
    val TimeLength: Int
)
