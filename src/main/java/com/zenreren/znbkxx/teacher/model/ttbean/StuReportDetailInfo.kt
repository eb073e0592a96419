/*
 * Carries one student's report entry as Gson reads it from JSON: ranks, scores, counts and the
 * photo path stay strings, and only the index is parsed as an Int.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

/**
 * GrammerScore and SchoolName have no SerializedName, so Gson matches them to JSON keys spelled
 * exactly like the property names, and renaming either one changes the key it reads.
 */
data class StuReportDetailInfo(
    @SerializedName("ClassRank") val classRank: String,
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("CurrentIndex") val currentIndex: String,
    @SerializedName("GradeRank") val gradeRank: String,
    val GrammerScore: String,
    @SerializedName("Index") val index: Int,
    @SerializedName("PaperCount") val paperCount: String,
    @SerializedName("PaperScoreRate") val paperScoreRate: String,
    @SerializedName("PhotoPath") val photoPath: String,
    @SerializedName("PredictedScore") val predictedScore: String,
    val SchoolName: String,
    @SerializedName("StuID") val stuID: String,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("VocabularyScore") val vocabularyScore: String,
    @SerializedName("TL") val tl: String,
    @SerializedName("XZ") val xz: String,
    @SerializedName("YD") val yd: String,
    @SerializedName("KY") val ky: String,
    @SerializedName("ZH") val zh: String
)
