/*
 * Gson binds "Path" and "TimeLength", but TimeLength is a String here, not an Int.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioReplace(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: String
)
