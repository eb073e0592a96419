package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Distinct type from QuesAudio; copying between them needs explicit field mapping.
 */
data class QuesAudioAnalysis(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
