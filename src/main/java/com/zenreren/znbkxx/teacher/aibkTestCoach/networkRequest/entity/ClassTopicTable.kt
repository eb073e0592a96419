/*
 * Gson reads a student's StuID and StuName along with CurMasterRate and MasterRateChange, both
 * parsed as Double.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassTopicTable(
    @SerializedName("CurMasterRate") val curMasterRate: Double,
    @SerializedName("MasterRateChange") val masterRateChange: Double,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String
)
