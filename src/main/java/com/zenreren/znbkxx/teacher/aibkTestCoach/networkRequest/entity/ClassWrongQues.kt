package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 班级错误率高的试题
 */
data class ClassWrongQues(
    val ALLQuesNum: Int,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WrongNumber") val wrongNumber: Int
)
