package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Its generated equals checks its own class, so matching fields in another QuesAudio type never
 * match.
 */
data class QuesAudioPre(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
