package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @param IsWeak 是否薄弱
 * @param recommendationIndex 推荐指数
 * @param subTopicList 子知识点信息集合
 * @param testLevel 薄弱分级
 * @param TopicID 知识点ID
 * @param topicName 知识点名称
 */
data class TempletGrammarSpecificListInforItem(
    val IsWeak: Boolean,
    @SerializedName("MasteryLevel") val masteryLevel: Int,
    @SerializedName("RecommendationIndex") val recommendationIndex: Number,
    @SerializedName("ScoreRate") val scoreRate: Double,
    @SerializedName("SubTopicList") val subTopicList: List<SubTopic>,
    @SerializedName("TestLevel") val testLevel: Int,
    val TopicID: String,
    @SerializedName("TopicName") val topicName: String
)
