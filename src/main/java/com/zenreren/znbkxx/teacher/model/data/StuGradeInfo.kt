/*
 * Pairs a class pass rate, read from "PassRate", with one student's grade and details.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class StuGradeInfo (
    @SerializedName("PassRate") val passRate: Double,//班级及格率
    val cognitiveGrade:CognitiveGrade,//认知指数，以及及格率
    val stuInfo: StuInfo//学生信息
)
