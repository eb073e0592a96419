package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The score rate is a Double here, unlike FirstVocab's Float rates.
 */
data class GrammarTopicRate(val U_TopicName:String,val  U_TopicScoreRate:Double)
