package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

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
    val MasteryLevel: Int,
    val RecommendationIndex: Number,
    val ScoreRate: Double,
    val SubTopicList: List<SubTopic>,
    val TestLevel: Int,
    val TopicID: String,
    val TopicName: String
)
