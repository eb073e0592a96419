package com.zenreren.znbkxx.teacher.model.data

/**
 * 习圈班级标记
 */
data class ClassFlag (
    var checked: Boolean,
    val CourseClassID: String,
    val CourseClassName: String,
    val Flag: Int,
    val IsRelease: Boolean
)
