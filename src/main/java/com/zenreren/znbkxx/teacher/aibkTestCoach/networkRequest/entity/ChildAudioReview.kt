package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * TimeLength is a String, so ordering compares text: "10" sorts before "9".
 */
data class ChildAudioReview(
    val Path: String,
    val TimeLength: String
)
