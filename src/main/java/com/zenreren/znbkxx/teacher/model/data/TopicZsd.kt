/*
 * Carries one topic's knowledge-point data decoded by Gson from JSON.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class TopicZsd(
    @SerializedName("AbilityCode") val abilityCode: String,
    @SerializedName("Application") val application: String,
    @SerializedName("ExcellentScore") val excellentScore: String,
    @SerializedName("KlgUniqueID") val klgUniqueID: String,
    val MarkSign: Int,
    @SerializedName("PersonalScore") val personalScore: String,
    @SerializedName("StandardScore") val standardScore: String,
    val StudyTimes: Int,
    @SerializedName("TestRate") val testRate: String,
    @SerializedName("Topic") val topic: String,
    @SerializedName("ZsdString") val zsdString: String
)
