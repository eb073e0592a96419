/*
 * Holds a class's estimated-grade data that Gson reads from JSON, with each property bound to the
 * capitalised key in its annotation; scalar scores and counts sit beside two nested lists.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and hashCode compare every field, both lists included.
 */
data class ClassEstimateGradeInfor(
    @SerializedName("AvgClassScore") val avgClassScore: Double,
    @SerializedName("AvgDownScore") val avgDownScore: Double,
    @SerializedName("AvgUpScore") val avgUpScore: Double,
    @SerializedName("ChangeScore") val changeScore: Double,
    @SerializedName("ClassScoreTable") val classScoreTable: List<ClassScoreTable>,
    @SerializedName("DownTotalNum") val downTotalNum: Int,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("IsOpen") val isOpen: Boolean,
    @SerializedName("ScoreIndexMap") val scoreIndexMap: List<ScoreIndexMap>,
    @SerializedName("UpTotalNum") val upTotalNum: Int
)
