/*
 * Pairs an article string and a path string with an integer time length for JSON exchange via
 * Gson.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing come from the data class, comparing all three properties together.
 */
data class QuesAudioPersonal(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
