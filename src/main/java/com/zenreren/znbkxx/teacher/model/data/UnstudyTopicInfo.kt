/*
 * Groups unstudied topic knowledge points into three tiers, each an Int beside a list of TopicZsd
 * entries.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each Int separately from its list, and nothing here ties one to the other.
 */
data class UnstudyTopicInfo(
    @SerializedName("FirstTopicZsd") val firstTopicZsd: Int,
    @SerializedName("FirstTopicZsdList") val firstTopicZsdList: List<TopicZsd>,
    @SerializedName("SecondTopicZsd") val secondTopicZsd: Int,
    @SerializedName("SecondTopicZsdList") val secondTopicZsdList: List<TopicZsd>,
    @SerializedName("ThirdTopicZsd") val thirdTopicZsd: Int,
    @SerializedName("ThirdTopicZsdList") val thirdTopicZsdList: List<TopicZsd>
)
