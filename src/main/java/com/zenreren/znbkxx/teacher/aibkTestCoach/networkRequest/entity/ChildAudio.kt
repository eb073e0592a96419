/*
 * Pairs an audio path with its length, both read as strings.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ChildAudio(
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: String
)
