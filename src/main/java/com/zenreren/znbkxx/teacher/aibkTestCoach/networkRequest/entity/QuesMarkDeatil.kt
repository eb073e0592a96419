package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * StuAnswerList may be null as well as empty; check both before reading answers.
 */
data class QuesMarkDeatil(
    val QuesDetail: QuesDetailMark,
    val StuAnswerList: List<StuAnswerMark>?
)
