/*
 * Carries one student's class, stage, cognitive index, estimated total score and grade models, as
 * parsed by Gson.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * The last four properties have no SerializedName, so under Gson's default naming their JSON keys
 * must match the property names exactly.
 */
data class StuGradeForCenterInfo (
    @SerializedName("CourseClassID") val courseClassID: String,//学生班级id
    @SerializedName("CourseClassName") val courseClassName: String,//班级名字
    @SerializedName("CurrentIndex") val currentIndex: Double,//学生当前阶段
    @SerializedName("PhotoPath") val photoPath: String,//存储了头像地址
    @SerializedName("StuID") val stuID: String,//学生ID
    @SerializedName("StuName") val stuName: String,//学生名字
    val TotalCognitiveIndex: Double,//学生认知指数
    val TotalEstimateScore: Double,//学生预估总分
    val cognitiveGrade:CognitiveGrade, //学生认知等级，以及及格相关
    val estimateScoreModel: EstimateScoreModel//表格基值
)
