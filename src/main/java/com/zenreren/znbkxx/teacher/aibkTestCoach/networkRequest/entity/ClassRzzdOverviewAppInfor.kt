package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * A plain class, not a data class: no generated equals, hashCode, toString or copy, so instances
 * compare by identity.
 */
class ClassRzzdOverviewAppInfor(
    val CognitiveIndexInfo: CognitiveIndexInfo,
    val ConlusionInfo: ConlusionInfo,
    val CourseClassName: String,
    val TrajectoryChartIsOpen: Boolean,
    val PaperNumInfo: PaperNumInfo,
    val PredictedScoreInfo: PredictedScoreInfo
)
