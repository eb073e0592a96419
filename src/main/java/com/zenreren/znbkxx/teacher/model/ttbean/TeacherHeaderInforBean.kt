/*
 * Carries header figures for one course class as Gson reads them from JSON, with every value kept
 * as a string.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

/**
 * Properties can be renamed without changing JSON keys because each SerializedName fixes its key.
 */
data class TeacherHeaderInforBean(
    @SerializedName("ChangeIndex") val changeIndex: String,
    @SerializedName("ChangePaperCount") val changePaperCount: String,
    @SerializedName("ChangeScore") val changeScore: String,
    @SerializedName("ClassAvgIndex") val classAvgIndex: String,
    @SerializedName("ClassAvgScore") val classAvgScore: String,
    @SerializedName("ClassTotalPaperCount") val classTotalPaperCount: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("FullScore") val fullScore: String
)
