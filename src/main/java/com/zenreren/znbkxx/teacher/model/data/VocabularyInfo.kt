/*
 * Holds vocabulary statistics parsed by Gson from server JSON: word counts split into LS, RW and
 * total groups, plus a conclusion code and a master rate.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class VocabularyInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("LSGraspWord") val lsGraspWord: Float,
    val LSUnAssessWord: Int,
    val LSUnGraspWord: Int,
    @SerializedName("LSWord") val lsWord: Int,
    @SerializedName("MasterRate") val masterRate: Double,
    @SerializedName("RWGraspWord") val rwGraspWord: Float,
    val RWUnAssessWord: Int,
    val RWUnGraspWord: Int,
    @SerializedName("RWWord") val rwWord: Int,
    @SerializedName("TotalGraspWord") val totalGraspWord: Int,
    @SerializedName("TotalUnAssessWord") val totalUnAssessWord: Int,
    @SerializedName("TotalUnGraspWord") val totalUnGraspWord: Int,
    @SerializedName("TotalWord") val totalWord: Int
)
