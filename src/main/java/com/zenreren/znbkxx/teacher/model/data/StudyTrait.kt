/*
 * Gson builds one list element from JSON: a DayTime string and four Double values.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * StudyTraitInfo holds these in two lists.
 */
data class StudyTrait(
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ExcellentSpeed") val excellentSpeed: Double,
    @SerializedName("ExcellentTime") val excellentTime: Double,
    @SerializedName("PerSpeed") val perSpeed: Double,
    @SerializedName("PerTime") val perTime: Double
)
