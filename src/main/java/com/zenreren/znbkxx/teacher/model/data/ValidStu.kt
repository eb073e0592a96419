package com.zenreren.znbkxx.teacher.model.data

/**
 * Checked is the only mutable field, since selection changes after loading; StuID alone may be
 * null.
 */
data class ValidStu(
    var Checked: Boolean,//是否选中
    val CityID: String,//市ID
    val CountyID: String,//区县ID
    val CourseClassID: String,
    val CourseClassName: String,
    val EndTime: String,//最后学习时间
    val GlobalGrade: String,
    val PhotoPath: String,
    val ProvinceID: String,//省ID
    val SchoolID: String,//学校ID
    val SchoolName: String,
    val StageNo: String,//学段ID
    val StartTime: String,//最初学习时间
    val StuID: String?,//学生ID
    val StuName: String//学生姓名
)
