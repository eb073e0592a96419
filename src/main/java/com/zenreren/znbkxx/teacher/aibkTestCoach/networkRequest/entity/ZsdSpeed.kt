/*
 * Gson reads two Float speeds and a DayTime string from one JSON object into this record.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ZsdSpeed(
    @SerializedName("ClassSpeed") val classSpeed: Float,
    @SerializedName("DayTime") val dayTime: String,
    @SerializedName("ExcellentSpeed") val excellentSpeed: Float
)
