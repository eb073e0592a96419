/*
 * Gson reads one JSON object's class scores, rates, study count, mastery level and ZsdString into
 * this record.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ThirdVocab(
    @SerializedName("KlgUniqueID") val klgUniqueID: String,
    val ClassExcellentScore: Float,
    @SerializedName("ClassMasteredLevel") val classMasteredLevel: String,
    @SerializedName("ClassScore") val classScore: Float,
    val ClassStandardScore: Float,
    @SerializedName("ClassStudyTimes") val classStudyTimes: Int,
    @SerializedName("ScoreRate") val scoreRate: Float,
    @SerializedName("TestRate") val testRate: Float,
    @SerializedName("ZsdString") val zsdString: String
)
