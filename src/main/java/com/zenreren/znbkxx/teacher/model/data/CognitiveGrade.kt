package com.zenreren.znbkxx.teacher.model.data

/**
 * Unlike the neighbouring models, this one is not Parcelable.
 */
data class CognitiveGrade(
    val CognitiveGradeID: String,
    val CognitiveGradeName: String,
    val Level: Int,
    val StageName: String,
    val StageNo: String
)
