package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * StuID is the only property, so data-class equality and hashing depend on it alone.
 */
data class ClassOpenRzzdStuIdInfor(
    val StuID: String
)
