/*
 * Gson-decoded study-speed summary for one class, with student counts per band and class versus
 * grade averages.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

/**
 * The two unannotated Grade fields match JSON keys by their exact property names.
 */
data class ClassStudySpeeds(

    @SerializedName("BadStuCount") val badStuCount: Int,

    @SerializedName("ClassAvgStudySpeeds") val classAvgStudySpeeds: Float,
    @SerializedName("GoodStuCount") val goodStuCount: Int,

    val GradeAvgStudySpeeds: Float,

    val GradeExceStudySpeeds: Float,

    @SerializedName("NormalStuCount") val normalStuCount: Int
)
