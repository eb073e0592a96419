package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality is per class, so a matching QuesAudio never equals this.
 */
data class QuesAudioEva(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
