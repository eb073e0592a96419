package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * description : 班级词汇
 */
data class ClassVocabulary(@SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("MasteryRate") val masteryRate: Double,
    @SerializedName("Star") val star: Int)
