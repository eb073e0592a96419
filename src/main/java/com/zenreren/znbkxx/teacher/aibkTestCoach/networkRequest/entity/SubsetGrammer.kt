/*
 * Gson model of one topic with its GrammerZsd list and counts; MediumNum, U_TopicMasteredRate and
 * isCheck have no annotation, so Gson matches them by field name, and only isCheck can change.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SubsetGrammer(
    var isCheck:Boolean,
    @SerializedName("BadNum") val badNum: Int,
    @SerializedName("GoodNum") val goodNum: Int,
    @SerializedName("GrammerZsdList") val grammerZsdList: List<GrammerZsd>,
    val MediumNum: Int,
    @SerializedName("U_TopicMasteredLevel") val u_TopicMasteredLevel: String,
    val U_TopicMasteredRate: Float,
    @SerializedName("U_TopicName") val u_TopicName: String,
    @SerializedName("U_TopicScoreRate") val u_TopicScoreRate: Float
)
