package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description  : 重点关注学生（上升、下降）
 */
data class StuFocusInfoX(
    @SerializedName("Index") val index: Int,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("StuMasteredLevel") val stuMasteredLevel: String,
    val StuMasteredRate: Float,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScoreRate") val stuScoreRate: Float
)
