/*
 * Gson binds the JSON keys "Path" and "TimeLength" to these properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioEval(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
