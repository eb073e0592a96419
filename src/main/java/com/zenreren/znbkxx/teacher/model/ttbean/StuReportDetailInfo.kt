package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Only Index is an Int; ranks, scores and counts are Strings and need parsing before arithmetic or
 * numeric sorting.
 */
data class StuReportDetailInfo(
    val ClassRank: String,
    val CourseClassID: String,
    val CourseClassName: String,
    val CurrentIndex: String,
    val GradeRank: String,
    val GrammerScore: String,
    val Index: Int,
    val PaperCount: String,
    val PaperScoreRate: String,
    val PhotoPath: String,
    val PredictedScore: String,
    val SchoolName: String,
    val StuID: String,
    val StuName: String,
    val VocabularyScore: String,
    val TL: String,
    val XZ: String,
    val YD: String,
    val KY: String,
    val ZH: String
)
