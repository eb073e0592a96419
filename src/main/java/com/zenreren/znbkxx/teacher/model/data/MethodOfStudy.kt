package com.zenreren.znbkxx.teacher.model.data

/**
 * 学习方式
 */
data class MethodOfStudy(
    val StudyEfficiency: StudyTime,
    val StudyTime: StudyTime,
    val WrongRate: StudyTime
)
