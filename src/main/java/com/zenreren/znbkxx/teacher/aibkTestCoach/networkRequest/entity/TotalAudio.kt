/*
 * Holds an audio Path and its whole-number TimeLength read from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TotalAudio(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
