package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 单词特征
 */
data class Feature(val FeatureCode:String,@SerializedName("FeatureName") val featureName:String)
