package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**知识点接口返回信息
 */
data class ZsdCodeInfo(
    val OpenCareUrl: String,
    @SerializedName("ZsdCode") val zsdCode: String
)
