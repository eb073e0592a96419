/*
 * Gson model of the audio used for evaluation, holding its article, path and time length.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The fields mirror QuesAudio, but Kotlin treats this as a different type.
 */
data class QuesAudioEva(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
