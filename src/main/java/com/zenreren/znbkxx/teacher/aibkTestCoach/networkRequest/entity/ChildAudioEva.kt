/*
 * Gson fills these two properties from the JSON keys "Path" and "TimeLength".
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioEva(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
