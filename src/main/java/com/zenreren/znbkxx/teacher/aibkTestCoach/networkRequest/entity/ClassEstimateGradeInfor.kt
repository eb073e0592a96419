package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All properties are non-null; equals() and copy() cover every field, including both nested lists.
 */
data class ClassEstimateGradeInfor(
    val AvgClassScore: Double,
    val AvgDownScore: Double,
    val AvgUpScore: Double,
    val ChangeScore: Double,
    val ClassScoreTable: List<ClassScoreTable>,
    val DownTotalNum: Int,
    val FullScore: Double,
    val IsOpen: Boolean,
    val ScoreIndexMap: List<ScoreIndexMap>,
    val UpTotalNum: Int
)
