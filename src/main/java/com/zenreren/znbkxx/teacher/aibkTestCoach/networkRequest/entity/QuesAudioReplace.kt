package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Two instances are equal only if Article, Path and TimeLength all match.
 */
data class QuesAudioReplace(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
