package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//题型信息实体
data class TypeInfo(
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeScoreRate") val typeScoreRate: Float,
)
