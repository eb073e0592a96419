/*
 * Holds three Mix values, a list of TopicZsd entries and an integer Total, each read by Gson from
 * its capitalised JSON key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class StuTopicInfo(
    @SerializedName("FirstMix") val firstMix: Double,
    @SerializedName("SecondMix") val secondMix: Double,
    @SerializedName("ThirdMix") val thirdMix: Double,
    @SerializedName("TopicZsdLists") val topicZsdLists: List<TopicZsd>,
    @SerializedName("Total") val total: Int
)
