/*
 * Holds one student record that Gson reads from JSON. The checked flag is a var so the selection
 * can be toggled after parsing, while the location, class and study-time fields are read-only.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * SchoolName and StageNo carry no SerializedName, so Gson matches them by their own field names.
 * stuID is the only nullable field, and the IDs and times stay as unparsed strings.
 */
data class ValidStu(
    @SerializedName("Checked") var checked: Boolean,//是否选中
    @SerializedName("CityID") val cityID: String,//市ID
    @SerializedName("CountyID") val countyID: String,//区县ID
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("EndTime") val endTime: String,//最后学习时间
    @SerializedName("GlobalGrade") val globalGrade: String,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("ProvinceID") val provinceID: String,//省ID
    @SerializedName("SchoolID") val schoolID: String,//学校ID
    val SchoolName: String,
    val StageNo: String,//学段ID
    @SerializedName("StartTime") val startTime: String,//最初学习时间
    @SerializedName("StuID") val stuID: String?,//学生ID
    @SerializedName("StuName") val stuName: String//学生姓名
)
