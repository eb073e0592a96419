/*
 * Gson maps the keys ClassIndexTable, DistreIndex and DistreNum onto these properties, reading
 * DistreIndex as text and DistreNum as an integer.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuCognitiveDiagnosisInfor(
    @SerializedName("ClassIndexTable") val classIndexTable: List<ClassIndexTableA>,
    @SerializedName("DistreIndex") val distreIndex: String,
    @SerializedName("DistreNum") val distreNum: Int
)
