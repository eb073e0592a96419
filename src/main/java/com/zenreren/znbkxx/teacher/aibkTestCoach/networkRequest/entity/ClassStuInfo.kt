package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All three fields are non-null Strings, and equality compares every one.
 */
data class ClassStuInfo(
    val StuID: String,
    val StuName: String,
    val StuPhotoPath: String
)
