/*
 * Gson target holding Double scores and indexes, Int counts, a Boolean flag and two lists of
 * nested map and table rows, each bound to its JSON key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each number as the declared type, so a fractional value under an Int key such as
 * FallNum fails to parse.
 */
data class ClassCognitiveDiagnosisInfor(
    @SerializedName("ClassIndex") val classIndex: Double,
    @SerializedName("ClassIndexMap") val classIndexMap: List<ClassIndexMap>,
    @SerializedName("ClassIndexTable") val classIndexTable: List<ClassIndexTable>,
    @SerializedName("HonorIsOpen") val honorIsOpen: Boolean,
    @SerializedName("ClassScoreUp") val classScoreUp: Double,
    @SerializedName("FallNum") val fallNum: Int,
    @SerializedName("FallScore") val fallScore: Double,
    @SerializedName("FullIndex") val fullIndex: Double,
    @SerializedName("ImproveNum") val improveNum: Int,
    @SerializedName("ImproveScore") val improveScore: Double
)
