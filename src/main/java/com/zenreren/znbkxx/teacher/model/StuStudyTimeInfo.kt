package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * @Description: 学生活跃度信息
 */
data class StuStudyTimeInfo(
    @SerializedName("ClassAvgStudyTime") val classAvgStudyTime: BigDecimal,
    @SerializedName("ExcellentStudyTime") val excellentStudyTime: BigDecimal,
    @SerializedName("StuStudyTime") val stuStudyTime: BigDecimal,
    @SerializedName("StudyTimeList") val studyTimeList: List<StudyTime>
)
