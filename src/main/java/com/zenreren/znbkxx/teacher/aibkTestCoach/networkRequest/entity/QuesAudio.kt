package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as QuesAudioAnalysis and QuesAudioEva, yet never equal across types.
 */
data class QuesAudio(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
