package com.zenreren.znbkxx.teacher.model.data

/**
 * Equality also compares TopicZsdLists element by element.
 */
data class StuTopicInfo(
    val FirstMix: Double,
    val SecondMix: Double,
    val ThirdMix: Double,
    val TopicZsdLists: List<TopicZsd>,
    val Total: Int
)
