/*
 * Gson-mapped student record with the same fields and JSON keys as Index.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class Paper(
    @SerializedName("ClassRank") val classRank: Int = 1,
    @SerializedName("StuData") val stuData: String = "",
    @SerializedName("PhotoPath") val photoPath: String = "",
    @SerializedName("StuID") val stuID: String = "",
    @SerializedName("StuName") val stuName: String = ""
)
