/*
 * Holds one student's class ranking entry, read by Gson from PascalCase JSON keys. Every field has
 * a default, so absent keys keep those defaults.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class Regress(
    @SerializedName("ClassRank") val classRank: Int = 1,//1班级表扬榜上榜,2班级表扬榜与进步榜上榜
    @SerializedName("StuData") val stuData: String = "",//成绩数据，用JSON格式（{"文科综合":87,"数学":88}）
    @SerializedName("PhotoPath") val photoPath: String = "",
    @SerializedName("StuID") val stuID: String = "",
    @SerializedName("StuName") val stuName: String = ""
)
