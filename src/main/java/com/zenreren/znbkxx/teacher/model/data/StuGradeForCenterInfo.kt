package com.zenreren.znbkxx.teacher.model.data

/**
 * Unlike StuAnswer, not Parcelable; equality compares all ten fields, nested models included.
 */
data class StuGradeForCenterInfo (
    val CourseClassID: String,//学生班级id
    val CourseClassName: String,//班级名字
    val CurrentIndex: Double,//学生当前阶段
    val PhotoPath: String,//存储了头像地址
    val StuID: String,//学生ID
    val StuName: String,//学生名字
    val TotalCognitiveIndex: Double,//学生认知指数
    val TotalEstimateScore: Double,//学生预估总分
    val cognitiveGrade:CognitiveGrade, //学生认知等级，以及及格相关
    val estimateScoreModel: EstimateScoreModel//表格基值
)
