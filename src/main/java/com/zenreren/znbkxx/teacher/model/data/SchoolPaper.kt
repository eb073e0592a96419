/*
 * Gson model of one school paper: its ID and name, full score, quality measures kept as strings,
 * release count and classes, and knowledge-point examples.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class SchoolPaper(
    val ImportTime: Int,
    @SerializedName("ImportantZsdCount") val importantZsdCount: Int,
    @SerializedName("FullScore") val fullScore: Double,
    val LastReleaseTime: Long,
    @SerializedName("PaperDifficulty") val paperDifficulty: String,
    @SerializedName("PaperDistinguish") val paperDistinguish: String,
    @SerializedName("PaperEffective") val paperEffective: String,
    @SerializedName("PaperExposureRate") val paperExposureRate: String,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperKnowledgeRate") val paperKnowledgeRate: String,
    @SerializedName("PaperMatchRate") val paperMatchRate: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("ReleaseCount") val releaseCount: Int,
    @SerializedName("ReleaseCourseClass") val releaseCourseClass: List<String>,
    @SerializedName("ZsdExamples") val zsdExamples: List<String>
)
