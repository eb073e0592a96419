package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//学情特征的总览 本班平均时长 年级平均时长 年级优秀班级平均时长
data class StudyTimeOverView(
    val ClassAvgStudyTime: Float,
    val GradeAvgStudyTime: Float,
    val GradeExcellentStudyTime: Float
)
