package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Instances are immutable, so use copy() to get one with a changed Path.
 */
data class ChildAudioPre(
    val Path: String,
    val TimeLength: Int
)
