/*
 * Gson model of a question's audio, holding its article text, file path and time length.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * This has the same fields as QuesAudioAnalysis and QuesAudioEva but is a separate type.
 */
data class QuesAudio(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
