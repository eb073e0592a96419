/*
 * Gson binds a JSON object's "Path" and "TimeLength" keys to these properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioPre(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
