package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 获取学生列表实体类
 */
data class ClassStuInfo (
    @SerializedName("ClassStuInfo") val classStuInfo: List<ValidStu>,
    @SerializedName("CourseClassName") val courseClassName: String,
    val TeacherName: String,
    val TeacherURL: String//头像路径
)
