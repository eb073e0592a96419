package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import java.math.BigDecimal

/**
 * Every field is var so a mark can be edited in place. Scores are BigDecimal, so compare with
 * compareTo, because equals also checks scale (2.0 differs from 2.00).
 */
data class ChildAnswerMark(
    var Comment: String,
    var StuId:String,
    var StuName:String,
    var QuesID:String,
    var AudioPath: String,
    var ChildIndex: Int,
    var EvalScore: BigDecimal,
    var ImagePath: String,
    var ItemList: List<ItemXMark>,
    var ScoreRate: BigDecimal,
    var SortIndexType: Int,
    var State: Int,
    var StuAnswer: String,
    var TotalScore: BigDecimal,
    var WrittingAnswerType: Int,
    var ItemAnswer: String
)
