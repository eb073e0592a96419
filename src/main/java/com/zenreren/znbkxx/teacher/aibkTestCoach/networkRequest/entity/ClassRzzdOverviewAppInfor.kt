/*
 * Gson builds a class-level overview from four nested info objects, a course class name and a
 * boolean flag.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

class ClassRzzdOverviewAppInfor(
    @SerializedName("CognitiveIndexInfo") val cognitiveIndexInfo: CognitiveIndexInfo,
    @SerializedName("ConlusionInfo") val conlusionInfo: ConlusionInfo,
    @SerializedName("CourseClassName") val courseClassName: String,
    val TrajectoryChartIsOpen: Boolean,
    @SerializedName("PaperNumInfo") val paperNumInfo: PaperNumInfo,
    @SerializedName("PredictedScoreInfo") val predictedScoreInfo: PredictedScoreInfo
)
