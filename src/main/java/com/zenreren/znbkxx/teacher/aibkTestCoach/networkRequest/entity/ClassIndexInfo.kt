/*
 * Holds one student's row in a class index: ID, name, photo path, a Double score, a level and
 * grade fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * RzzdGrade has no SerializedName, so Gson binds it only to the JSON key RzzdGrade; data class
 * equality compares all seven fields.
 */
data class ClassIndexInfo(
    @SerializedName("CognitiveGradeName") val cognitiveGradeName: String,
    @SerializedName("Level") val level: Int,
    val RzzdGrade: Int,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("StuPhotoPath") val stuPhotoPath: String,
    @SerializedName("StuScore") val stuScore: Double
)
