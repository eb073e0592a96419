package com.zenreren.znbkxx.teacher.model.data

/**
 * 获取学生列表实体类
 */
data class ClassStuInfo (
    val ClassStuInfo: List<ValidStu>,
    val CourseClassName: String,
    val TeacherName: String,
    val TeacherURL: String//头像路径
)
