package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Indexes are Double but FullScore is Int; PageStuCount is kept apart from StuCount.
 */
data class CognitiveReportBean(

    val CourseClassName: String,
    val FullIndex: Double,
    val FullScore: Int,
    val GrammerFullIndex: Double,
    val PageStuCount: Int,
    val SchoolName: String,
    val StuCount: Int,
    val StuReportDetailInfoList: List<StuReportDetailInfo>,
    val VocalFullIndex: Double
)
