package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 攻坚模式进入题目列表
 */
data class HardSolution(
    @SerializedName("FinishedList") val finishedList: List<Finished>,
    @SerializedName("TypeList") val typeList: List<Type>,
    @SerializedName("UnFinishedList") val unFinishedList: List<Finished>,
    val HardQueFlag :Int
)
