/*
 * Gson parses a class's student list, plus course class, school, stage and teacher strings, from
 * one JSON object.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * SchoolName, StageNo, TeacherName and TeacherURL have no SerializedName, so Gson matches them
 * only to keys spelled exactly like the property names.
 */
data class ClassStudentInfor(
    @SerializedName("ClassStuInfo") val classStuInfo: List<ClassStuInfo>,
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("GlobalGrade") val globalGrade: String,
    @SerializedName("SchoolID") val schoolID: String,
    val SchoolName: String,
    val StageNo: String,
    val TeacherName: String,
    val TeacherURL: String
)
