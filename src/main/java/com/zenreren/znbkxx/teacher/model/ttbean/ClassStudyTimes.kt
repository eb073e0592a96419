package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Five separate student counts sit beside class, grade and excellent-level averages.
 */
data class ClassStudyTimes(

    val BetterStuCount: Int,

    val ClassAvgStudyTimes: Float,

    val ExceStuCount: Int,

    val GradeAvgStudyTimes: Float,

    val GradeExceStudyTimes: Float,

    val NormalStuCount: Int,

    val NotLearningStuCount: Int
)
