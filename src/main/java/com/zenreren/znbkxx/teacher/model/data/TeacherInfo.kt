/*
 * Teacher profile from JSON: photo, school, user identity and type, plus a list of ValidStu
 * entries.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class TeacherInfo(
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("SchoolID") val schoolID: String,
    val SchoolImg: String,
    val SchoolName: String,
    @SerializedName("UserID") val userID: String,
    @SerializedName("UserName") val userName: String,
    val UserType: Int,
    @SerializedName("ValidStuList") val validStuList: List<ValidStu>
)
