/*
 * Gson maps the JSON keys "Path" and "TimeLength" onto these two properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioMark(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
