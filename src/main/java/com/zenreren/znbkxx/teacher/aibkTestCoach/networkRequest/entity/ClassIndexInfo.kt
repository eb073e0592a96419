package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * StuScore is a Double, while Level and RzzdGrade hold whole-number Int values.
 */
data class ClassIndexInfo(
    val CognitiveGradeName: String,
    val Level: Int,
    val RzzdGrade: Int,
    val StuID: String,
    val StuName: String,
    val StuPhotoPath: String,
    val StuScore: Double
)
