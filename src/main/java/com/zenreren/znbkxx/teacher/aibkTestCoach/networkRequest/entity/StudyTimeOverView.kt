package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//学情特征的总览 本班平均时长 年级平均时长 年级优秀班级平均时长
data class StudyTimeOverView(
    @SerializedName("ClassAvgStudyTime") val classAvgStudyTime: Float,
    @SerializedName("GradeAvgStudyTime") val gradeAvgStudyTime: Float,
    @SerializedName("GradeExcellentStudyTime") val gradeExcellentStudyTime: Float
)
