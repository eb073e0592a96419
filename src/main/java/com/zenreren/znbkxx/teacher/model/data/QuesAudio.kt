package com.zenreren.znbkxx.teacher.model.data

/**
 * Plain data holder; unlike Ques it is not Parcelable.
 */
data class QuesAudio(
    val Article: String,
    val Path: String,
    val TimeLength:Int
)
