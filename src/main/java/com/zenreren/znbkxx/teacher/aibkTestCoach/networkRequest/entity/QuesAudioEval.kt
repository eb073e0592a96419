package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality, hashCode and copy cover all three fields, since this is a data class.
 */
data class QuesAudioEval(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
