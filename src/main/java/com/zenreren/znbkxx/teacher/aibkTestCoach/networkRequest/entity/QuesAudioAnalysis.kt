/*
 * Gson model of the audio attached to a question's analysis, holding its article, path and time
 * length.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match QuesAudio, yet the types stay distinct.
 */
data class QuesAudioAnalysis(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
