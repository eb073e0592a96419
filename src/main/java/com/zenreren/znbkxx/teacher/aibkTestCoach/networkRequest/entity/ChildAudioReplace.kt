package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TimeLength is a String here, unlike the Int in ChildAudioEva.
 */
data class ChildAudioReplace(
    val Path: String,
    val TimeLength: String
)
