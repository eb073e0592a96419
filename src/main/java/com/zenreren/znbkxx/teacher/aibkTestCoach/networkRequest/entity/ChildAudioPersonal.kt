/*
 * Gson reads an audio entry's "Path" and its "TimeLength" as an Int into these properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioPersonal(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
