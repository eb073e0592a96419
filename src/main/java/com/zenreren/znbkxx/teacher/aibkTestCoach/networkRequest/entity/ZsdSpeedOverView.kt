/*
 * Gson fills these three Float speeds from the ClassAvgSpeed, GradeAvgSpeed and
 * GradeExcellentSpeed keys of one JSON object.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ZsdSpeedOverView(
    @SerializedName("ClassAvgSpeed") val classAvgSpeed: Float,
    @SerializedName("GradeAvgSpeed") val gradeAvgSpeed: Float,
    @SerializedName("GradeExcellentSpeed") val gradeExcellentSpeed: Float
)
