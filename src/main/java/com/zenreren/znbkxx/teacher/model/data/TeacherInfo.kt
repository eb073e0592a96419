package com.zenreren.znbkxx.teacher.model.data

/**
 * ValidStuList is non-null; an empty list means no students.
 */
data class TeacherInfo(
    val PhotoPath: String,
    val SchoolID: String,
    val SchoolImg: String,
    val SchoolName: String,
    val UserID: String,
    val UserName: String,
    val UserType: Int,
    val ValidStuList: List<ValidStu>
)
