/*
 * Plain Gson target; properties without SerializedName, such as StageNo, take JSON keys spelled
 * exactly as the property.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class CognitiveGrade(
    val CognitiveGradeID: String,
    @SerializedName("CognitiveGradeName") val cognitiveGradeName: String,
    @SerializedName("Level") val level: Int,
    val StageName: String,
    val StageNo: String
)
