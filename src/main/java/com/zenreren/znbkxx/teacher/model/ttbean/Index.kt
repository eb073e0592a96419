/*
 * Gson-mapped student record with rank, data string, photo path, ID and name.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class Index(
    @SerializedName("ClassRank") val classRank: Int = 1,
    @SerializedName("StuData") val stuData: String = "",
    @SerializedName("PhotoPath") val photoPath: String = "",
    @SerializedName("StuID") val stuID: String = "",
    @SerializedName("StuName") val stuName: String = ""
)
