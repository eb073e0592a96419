package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Both properties are read-only and non-null; TimeLength is an Int.
 */
data class ChildAudioPersonal(
    val Path: String,
    val TimeLength: Int
)
