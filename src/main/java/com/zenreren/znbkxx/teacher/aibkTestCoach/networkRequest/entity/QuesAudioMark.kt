/*
 * Holds the same article, path and time length fields as its sibling entities, bound to JSON keys
 * by Gson.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Each property reads and writes only the JSON key named in its SerializedName annotation.
 */
data class QuesAudioMark(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
