/*
 * Bundles an article, a path and a time length, with Gson binding each to its capitalised JSON
 * key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Has the same three keys as the other entities in this package, so equal JSON fits any of them.
 */
data class QuesAudioReview(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength: Int
)
