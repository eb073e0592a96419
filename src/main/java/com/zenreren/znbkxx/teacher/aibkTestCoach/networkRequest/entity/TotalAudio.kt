package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two values are equal only when Path and TimeLength both match.
 */
data class TotalAudio(
    val Path: String,
    val TimeLength: Int
)
