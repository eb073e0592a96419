/*
 * Holds one student's ID, name and photo path as strings, which Gson reads from StuID, StuName and
 * StuPhotoPath.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuInfo(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuPhotoPath") val stuPhotoPath: String
)
