/*
 * Gson reads ClassSpeed and ExcellentSpeed as Float alongside the DayTime string for one entry.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StudySpeed(
    @SerializedName("ClassSpeed") val classSpeed: Float,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ExcellentSpeed") val excellentSpeed: Float
)
