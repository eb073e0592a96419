/*
 * Holds a score trend decoded by Gson: overall, personal, rise and total scores plus a list of
 * Time points.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class TrailInfo(
    @SerializedName("OverallScore") val overallScore: Double,
    @SerializedName("PersonalScore") val personalScore: Double,
    @SerializedName("RiseScore") val riseScore: Double,
    @SerializedName("TimeList") val timeList: ArrayList<Time>,
    @SerializedName("TotalScore") val totalScore: Double
)
