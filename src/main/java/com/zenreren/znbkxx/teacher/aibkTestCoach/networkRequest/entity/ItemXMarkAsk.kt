package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 *  @desc: 主观题批改列表属性
 */
data class ItemXMarkAsk(
    @SerializedName("StuAnswer") val stuAnswer: String
)
