/*
 * Gson maps one array entry: a unique ID, a mastered-level string, a study count, a text field and
 * five floats.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassSearchVocabListInforItem(
    @SerializedName("KlgUniqueID") val klgUniqueID: String,
    val ClassExcellentScore: Float,
    @SerializedName("ClassMasteredLevel") val classMasteredLevel: String,
    @SerializedName("ClassScore") val classScore: Float,
    val ClassStandardScore: Float,
    @SerializedName("ClassStudyTimes") val classStudyTimes: Int,
    @SerializedName("TestRate") val testRate: Float,
    @SerializedName("ZsdString") val zsdString: String,
    @SerializedName("ScoreRate") val scoreRate: Float
)
