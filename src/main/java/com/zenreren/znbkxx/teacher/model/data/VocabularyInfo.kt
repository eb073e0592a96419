package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Plain value holder; equality, hashCode and copy cover all fourteen fields.
 */
data class VocabularyInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("LSGraspWord") val lsGraspWord: Int,
    val LSUnAssessWord: Int,
    val LSUnGraspWord: Int,
    val LSWord: Int,
    @SerializedName("MasterRate") val masterRate: Double,
    @SerializedName("RWGraspWord") val rwGraspWord: Int,
    val RWUnAssessWord: Int,
    val RWUnGraspWord: Int,
    val RWWord: Int,
    @SerializedName("TotalGraspWord") val totalGraspWord: Int,
    @SerializedName("TotalUnAssessWord") val totalUnAssessWord: Int,
    @SerializedName("TotalUnGraspWord") val totalUnGraspWord: Int,
    @SerializedName("TotalWord") val totalWord: Int
)
