package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @param IsWeak 是否薄弱
 * @param RecommendationIndex 推荐指数
 * @param SubTopicList 子知识点信息集合
 * @param TestLevel 薄弱分级
 * @param TopicID 知识点ID
 * @param TopicName 知识点名称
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
