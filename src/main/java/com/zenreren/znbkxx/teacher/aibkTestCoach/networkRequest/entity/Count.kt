/*
 * Holds one item's scoring data parsed by Gson: scores, a score list, features and counts.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * NewItemCount has no annotation, so its field name is its JSON key; two fields are var and can be
 * changed after parsing.
 */
data class Count(
        @SerializedName("AttachedCheckedPosition") var attachedCheckedPosition: Int,
        @SerializedName("ItemScore") var itemScore: Double,
        @SerializedName("EachScore") val eachScore: Double,
        @SerializedName("FeatureList") val featureList: List<Feature>,
        @SerializedName("ItemNum") val itemNum: Int,
        val NewItemCount: Int,
        @SerializedName("ScoreList") val scoreList: List<Double>
)
