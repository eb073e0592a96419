package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * As a data class, equality and copy cover the table list, DistreNum and DistreTopic.
 */
data class ClassGrammarMasterDistribInfor(
    val ClassTopicTable: List<ClassTopicTable>,
    val DistreNum: Int,
    val DistreTopic: String
)
