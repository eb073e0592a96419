package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.math.BigDecimal

/**
 *  @desc: 主观题批改列表主体
 */
data class ItemXMark(
    var ItemAnswer: String,
    var Comment: String,
    var ChildIndex: Int,
    var StuId: String,
    var StuName: String,
    var QuesID: String,
    var AudioPath: String,
    var EvalScore: BigDecimal,
    var ImagePath: String,
    var ItemAskList: MutableList<ItemXMarkAsk>?,
    var ItemIndex: Int,
    var ScoreRate: BigDecimal,
    var State: Int,
    var StuAnswer: String,
    var TotalScore: BigDecimal,
    var WrittingAnswerType: Int,
    var ChildAnswer: String?,
    var CourseClassID: String,
    var Selected: Boolean = true,
)
