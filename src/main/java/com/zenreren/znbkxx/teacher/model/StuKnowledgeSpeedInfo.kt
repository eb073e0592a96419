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
    val ClassAvgStudySpeed: BigDecimal,
    /**
     * 循环考试优秀学生的知识点掌握速度
     */
    val ExcellentStudySpeed: BigDecimal,
    /**
     * 循环考试该学生的知识点掌握速度
     */
    val StuStudySpeed: BigDecimal,
    @SerializedName("StudySpeedList") val studySpeedList: List<StudySpeed>
)
