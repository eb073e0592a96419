package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field is a non-null val, so instances cannot change after construction.
 */
data class QuesAudioPersonal(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
