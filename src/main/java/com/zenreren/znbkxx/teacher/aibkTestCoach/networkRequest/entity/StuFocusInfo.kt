/*
 * Holds one student's record as Gson reads it from JSON, keyed by student ID and carrying two
 * indexes, a photo path, a mastery level, a mastery rate and a score rate.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * StuMasteredRate has no SerializedName, so Gson matches it to the JSON key spelled exactly like
 * the field name.
 */
data class StuFocusInfo(
    @SerializedName("Index") val index: Int,
    @SerializedName("CognitiveIndex") val cognitiveIndex: Int,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("StuMasteredLevel") val stuMasteredLevel: String,
    val StuMasteredRate: Double,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuScoreRate") val stuScoreRate: Double
)
