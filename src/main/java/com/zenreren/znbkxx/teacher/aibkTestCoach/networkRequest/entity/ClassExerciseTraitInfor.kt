/*
 * Gson builds this class-level exercise summary from JSON: genre-name lists, per-paper correct
 * rates, and per-type entries with one average.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassExerciseTraitInfor(
    @SerializedName("MaxRateGenreName") val maxRateGenreName: List<String>,
    @SerializedName("MinRateGenreName") val minRateGenreName: List<String>,
    @SerializedName("PaperCorrectRateList") val paperCorrectRateList: List<PaperCorrectRate>,
    @SerializedName("TypeInfoAvgScore") val typeInfoAvgScore: Float,
    @SerializedName("TypeInfoList") val typeInfoList: ArrayList<TypeInfo>
)
