package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * isCheck is mutable and counts in equals and hashCode like other fields.
 */
data class SubsetGrammer(
    var isCheck:Boolean,
    val BadNum: Int,
    val GoodNum: Int,
    val GrammerZsdList: List<GrammerZsd>,
    val MediumNum: Int,
    val U_TopicMasteredLevel: String,
    val U_TopicMasteredRate: Float,
    val U_TopicName: String,
    val U_TopicScoreRate: Float
)
