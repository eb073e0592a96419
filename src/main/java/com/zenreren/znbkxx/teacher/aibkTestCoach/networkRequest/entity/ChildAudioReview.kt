/*
 * Gson maps "Path" and "TimeLength", with TimeLength held as a String rather than Int.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudioReview(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: String
)
