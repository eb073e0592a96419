package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TimeLength is text here but an Int in ChildAudioAnalysis, so convert it when moving between
 * them.
 */
data class ChildAudio(
    val Path: String,
    val TimeLength: String
)
