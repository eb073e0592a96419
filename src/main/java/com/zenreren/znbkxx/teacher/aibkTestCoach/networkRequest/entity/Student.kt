package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality compares both fields, so equal IDs with different names differ.
 */
data class Student(
    val StuID: String,
    val StuName: String
)
