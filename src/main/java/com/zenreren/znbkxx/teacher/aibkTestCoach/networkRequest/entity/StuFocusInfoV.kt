package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * @Description    :大题下学生得分率和掌握率的 学生列表数据信息 (对象)
 */
data class StuFocusInfoV(
    @SerializedName("Index") val index: Int,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("StuMasteredLevel") val stuMasteredLevel: String,
    val StuMasteredRate: Float,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuScoreRate") val stuScoreRate: Float
)
