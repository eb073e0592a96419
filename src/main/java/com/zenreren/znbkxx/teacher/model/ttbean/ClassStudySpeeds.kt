package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Every field is non-null, with student counts split into bad, good and normal.
 */
data class ClassStudySpeeds(

    val BadStuCount: Int,

    val ClassAvgStudySpeeds: Float,
    val GoodStuCount: Int,

    val GradeAvgStudySpeeds: Float,

    val GradeExceStudySpeeds: Float,

    val NormalStuCount: Int
)
