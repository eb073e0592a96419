package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 *  @desc: 诊断（薄弱项）列表
 */
data class Klg(
    val ApplyID: Int,
    val ApplyName: String,
    @SerializedName("CognitionScore") val cognitionScore: Double,
    @SerializedName("ImportCode") val importCode: String,
    val IsWeak: Boolean,
    @SerializedName("Isstudy") val isstudy: Boolean,
    @SerializedName("Name") val name: String,
    val PassScore: Double,
    @SerializedName("UniqueCode") val uniqueCode: String
)
