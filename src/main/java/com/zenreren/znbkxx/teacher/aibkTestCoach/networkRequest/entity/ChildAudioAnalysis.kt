/*
 * Uses the same keys as ChildAudio, but TimeLength is parsed as Int.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioAnalysis(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
