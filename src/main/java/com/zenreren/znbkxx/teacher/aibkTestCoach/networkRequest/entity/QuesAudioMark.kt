package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as QuesAudioEval, but a separate type, so instances never compare equal.
 */
data class QuesAudioMark(
    val Article: String,
    val Path: String,
    val TimeLength: Int
)
