/*
 * Keeps an article, a path and a time length, each mapped to one capitalised JSON key through
 * Gson.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The properties are read-only, so a changed value means a new instance, for example through copy.
 */
data class QuesAudioPre(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
