package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 单词特征
 */
data class Feature(val FeatureCode:String,val FeatureName:String)
