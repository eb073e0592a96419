package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Property names start with capitals; renaming one also renames its constructor parameter.
 */
data class QuesAudioReview(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
