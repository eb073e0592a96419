/*
 * Pairs a topic name with its score rate, which Gson reads from capitalised keys.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class GrammarTopicRate(@SerializedName("U_TopicName") val u_TopicName:String,@SerializedName("U_TopicScoreRate") val  u_TopicScoreRate:Double)
