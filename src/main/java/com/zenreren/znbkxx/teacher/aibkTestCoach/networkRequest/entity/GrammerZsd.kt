package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @ClassName GrammerZsd.class
 */
data class GrammerZsd(
    val ClassExcellentScore: Float,
    @SerializedName("ClassMasteredLevel") val classMasteredLevel: String,
    @SerializedName("ClassScore") val classScore: Float,
    val ClassStandardScore: Float,
    @SerializedName("ClassStudyTimes") val classStudyTimes: Int,
    @SerializedName("KlgUniqueID") val klgUniqueID: String,
    @SerializedName("TestRate") val testRate: Float,
    @SerializedName("ScoreRate") val scoreRate: Float,

    @SerializedName("ZsdString") val zsdString: String
)
