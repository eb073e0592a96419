package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 学习方式
 */
data class MethodOfStudy(
    @SerializedName("StudyEfficiency") val studyEfficiency: StudyTime,
    @SerializedName("StudyTime") val studyTime: StudyTime,
    @SerializedName("WrongRate") val wrongRate: StudyTime
)
