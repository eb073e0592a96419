package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//试卷下试题详情
data class SingleTestQues(
    val AnswerList: List<Answer>,
    val Duration: Int,
    val State: Int,
    val TestQuesDetail: TestQuesDetail
)
