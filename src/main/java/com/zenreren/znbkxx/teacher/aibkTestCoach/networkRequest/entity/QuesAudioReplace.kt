/*
 * Stores article text, a path and an integer time length that Gson converts to and from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Key names here must match the JSON exactly, since Gson compares the SerializedName values with
 * case.
 */
data class QuesAudioReplace(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
