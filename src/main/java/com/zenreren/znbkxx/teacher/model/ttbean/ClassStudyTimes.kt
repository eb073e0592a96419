/*
 * Gson-decoded study-time summary for one class, counting students in four bands, including those
 * not learning.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class ClassStudyTimes(

    @SerializedName("BetterStuCount") val betterStuCount: Int,

    @SerializedName("ClassAvgStudyTimes") val classAvgStudyTimes: Float,

    @SerializedName("ExceStuCount") val exceStuCount: Int,

    val GradeAvgStudyTimes: Float,

    val GradeExceStudyTimes: Float,

    @SerializedName("NormalStuCount") val normalStuCount: Int,

    @SerializedName("NotLearningStuCount") val notLearningStuCount: Int
)
