package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two instances are equal exactly when both Path and TimeLength are equal.
 */
data class ChildAudioMark(
    val Path: String,
    val TimeLength: Int
)
