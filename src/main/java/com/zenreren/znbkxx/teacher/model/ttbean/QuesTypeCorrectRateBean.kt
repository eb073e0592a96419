/*
 * Holds question-type correct-rate results: an integer conclusion, the genre names with highest
 * and lowest rates, an average score and per-type entries.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class QuesTypeCorrectRateBean(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("MaxRateGenreName") val maxRateGenreName: List<String>,
    @SerializedName("MinRateGenreName") val minRateGenreName: List<String>,
    @SerializedName("TypeInfoAvgScore") val typeInfoAvgScore: Float,
    @SerializedName("TypeInfoList") val typeInfoList: List<TypeInfoA>
)
