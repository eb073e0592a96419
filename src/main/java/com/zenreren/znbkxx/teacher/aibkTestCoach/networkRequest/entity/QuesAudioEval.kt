/*
 * Carries three values, an article text, a path and an integer time length, between JSON and
 * Kotlin through Gson.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the capitalised JSON keys exactly, so renaming a property leaves its wire name
 * unchanged.
 */
data class QuesAudioEval(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
