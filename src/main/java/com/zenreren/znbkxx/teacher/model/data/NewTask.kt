package com.zenreren.znbkxx.teacher.model.data

/**
 * ReleaseTime is a String, so sorting by it compares text.
 */
data class NewTask(
    val PaperName: String,
    val ReleaseTime: String,
    val ReviewModule: String
)
