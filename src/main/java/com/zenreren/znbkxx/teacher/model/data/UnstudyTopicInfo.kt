package com.zenreren.znbkxx.teacher.model.data

/**
 * Each Int count is stored apart from its list, and nothing here checks it against that list's
 * size.
 */
data class UnstudyTopicInfo(
    val FirstTopicZsd: Int,
    val FirstTopicZsdList: List<TopicZsd>,
    val SecondTopicZsd: Int,
    val SecondTopicZsdList: List<TopicZsd>,
    val ThirdTopicZsd: Int,
    val ThirdTopicZsdList: List<TopicZsd>
)
