package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Only PaperIndex is mutable; every other field must be given at construction.
 */
data class ReleasedPaper(
    var PaperIndex: Int = 0,//排序字段，0为无答案，1为有答案
    val DayLongTime: Long,
    val DayTime: String,
    val ReleasedPaperList: List<ReleasedPaperX>
)
