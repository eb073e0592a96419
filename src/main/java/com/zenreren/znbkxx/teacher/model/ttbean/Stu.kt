/*
 * Student count and ratio for one Conclusion value, mapped from JSON by Gson.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class Stu(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("StuCount") var stuCount: Int,//人数
    @SerializedName("StuRatio") var stuRatio: Float //人数比例
)
