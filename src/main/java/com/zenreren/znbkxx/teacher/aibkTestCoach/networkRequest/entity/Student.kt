/*
 * Gson maps the StuID and StuName JSON keys into this string pair.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class Student(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String
)
