/*
 * Gson model of one student's index entry: ID, name, photo path, current index and its change,
 * from PascalCase keys.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class AdvanceStar(
    //指数变化
    @SerializedName("ChangeIndex") val changeIndex: Float,
    //头像
    @SerializedName("PhotoPath") val photoPath: String,
    //学生ID
    @SerializedName("StuID") val stuID: String,
    //指数
    @SerializedName("StuIndex") val stuIndex: Float,
    //姓名
    @SerializedName("StuName") val stuName: String
)
