/*
 * Gson reads a student's ID and name with VocabNum and VocabNumChange as Int, so a fractional JSON
 * number there makes parsing fail.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassVocabTable(
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("VocabNum") val vocabNum: Int,
    @SerializedName("VocabNumChange") val vocabNumChange: Int
)
