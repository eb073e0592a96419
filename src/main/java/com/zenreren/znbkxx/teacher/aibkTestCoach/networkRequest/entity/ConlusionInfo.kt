/*
 * Groups six integer conclusion codes, one per study area noted beside each field, as Gson maps
 * them from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The Ints are bare codes, and nothing here checks their range.
 */
data class ConlusionInfo(
        @SerializedName("ExerciseTraitConclusion") val exerciseTraitConclusion: Int,//练习特征（结论）
        @SerializedName("GrammerConclusion") val grammerConclusion: Int,//听力语法（结论）
        @SerializedName("StudySpeedConclusion") val studySpeedConclusion: Int,//学习速度（结论）
        @SerializedName("StudyTimeConclusion") val studyTimeConclusion: Int,//学习时间（结论）
        @SerializedName("VocalConclusion") val vocalConclusion: Int, //听力词汇（结论）
        @SerializedName("ZHLanguageConclusion") val zHLanguageConclusion: Int //总复练习（结论）
)
