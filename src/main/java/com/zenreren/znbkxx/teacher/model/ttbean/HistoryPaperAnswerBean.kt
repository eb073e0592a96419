package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Only TimeIndex has a default and can be reassigned; both lists must be supplied.
 */
data class HistoryPaperAnswerBean(
    var TimeIndex: Int = 0,
    val ReleasedPaperList: List<ReleasedPaper>,
    val StuPaperScoreMap: List<StuPaperScoreMap>
)
