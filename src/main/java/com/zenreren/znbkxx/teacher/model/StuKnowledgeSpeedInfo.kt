package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * 学生个人画像--学生知识掌握速度
 */

data class StuKnowledgeSpeedInfo(
    /**
     * 循环考试该学生的所有班级的平均知识点掌握速度
     */
    @SerializedName("ClassAvgStudySpeed") val classAvgStudySpeed: BigDecimal,
    /**
     * 循环考试优秀学生的知识点掌握速度
     */
    @SerializedName("ExcellentStudySpeed") val excellentStudySpeed: BigDecimal,
    /**
     * 循环考试该学生的知识点掌握速度
     */
    @SerializedName("StuStudySpeed") val stuStudySpeed: BigDecimal,
    @SerializedName("StudySpeedList") val studySpeedList: List<StudySpeed>
)
