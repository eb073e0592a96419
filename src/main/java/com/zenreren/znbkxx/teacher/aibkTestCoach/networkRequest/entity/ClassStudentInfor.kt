package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * copy() keeps the same ClassStuInfo list instance unless a new one is passed.
 */
data class ClassStudentInfor(
    val ClassStuInfo: List<ClassStuInfo>,
    val CourseClassID: String,
    val CourseClassName: String,
    val GlobalGrade: String,
    val SchoolID: String,
    val SchoolName: String,
    val StageNo: String,
    val TeacherName: String,
    val TeacherURL: String
)
