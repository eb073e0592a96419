package com.zenreren.znbkxx.teacher.model

import java.math.BigDecimal

/**
 * @Description: 学生活跃度信息
 */
data class StuStudyTimeInfo(
    val ClassAvgStudyTime: BigDecimal,
    val ExcellentStudyTime: BigDecimal,
    val StuStudyTime: BigDecimal,
    val StudyTimeList: List<StudyTime>
)
