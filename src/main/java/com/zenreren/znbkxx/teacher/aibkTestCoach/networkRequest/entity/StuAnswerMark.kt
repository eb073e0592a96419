package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.math.BigDecimal

/**
 * @Description        :试卷-批阅人获取当前题目的学生批阅记录列表（客观题/主观题） 的 学生列表数据
 */
data class StuAnswerMark(
    val ChildAnswerList: List<ChildAnswerMark>,
    var CourseClassID: String,
    val Comment: String,
    var EvalScore: BigDecimal,
    val IsScanAnswer: Boolean,
    val QuesID: String,
    val State: Int,
    val StuID: String,
    val StuName: String,
    //是否最优答案
    val IsBestAnswer: String,
)
