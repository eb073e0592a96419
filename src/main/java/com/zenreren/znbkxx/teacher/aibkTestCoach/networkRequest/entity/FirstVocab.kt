/*
 * Holds class-level scores and rates for one item keyed by klgUniqueID; Gson maps JSON keys
 * through SerializedName, and the two unannotated fields match by their own property names.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class FirstVocab (
    @SerializedName("KlgUniqueID") val klgUniqueID:String,
    val ClassExcellentScore: Float,
    @SerializedName("ClassMasteredLevel") val classMasteredLevel: String,
    @SerializedName("ClassScore") val classScore: Float,
    val ClassStandardScore: Float,
    @SerializedName("ClassStudyTimes") val classStudyTimes: Int,
    @SerializedName("ScoreRate") val scoreRate: Float,
    @SerializedName("TestRate") val testRate: Float,
    @SerializedName("ZsdString") val zsdString: String,
    )
