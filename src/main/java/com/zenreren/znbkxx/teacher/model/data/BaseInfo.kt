package com.zenreren.znbkxx.teacher.model.data

/**
 * All three values are required strings with no defaults.
 */
data class BaseInfo(
    val CourseClassID: String,
    val CourseClassName: String,
    val GlobalGrade: String
)
