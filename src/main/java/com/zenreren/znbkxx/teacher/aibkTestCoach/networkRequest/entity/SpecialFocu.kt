/*
 * Gson maps one student's ID, name and photo path plus the Float fields StuIndex and ChangeIndex
 * from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class SpecialFocu(
    @SerializedName("ChangeIndex") val changeIndex: Float,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuIndex") val stuIndex: Float,
    @SerializedName("StuName") val stuName: String
)
