package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All three sections are non-nullable, so every instance must be built with each one present.
 */
data class ClassMethodOfStudy(
    val StudyEfficiency: StudyEfficiency,

    val StudyTime: StudyTime,

    val WrongRate: WrongRate
)
