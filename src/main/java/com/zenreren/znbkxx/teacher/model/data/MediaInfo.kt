/*
 * Pairs a media url with an integer type, both without key annotations.
 */
package com.zenreren.znbkxx.teacher.model.data

data class MediaInfo(
    val url: String,
    val type: Int
)
