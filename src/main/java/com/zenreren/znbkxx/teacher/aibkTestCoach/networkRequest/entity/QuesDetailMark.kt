package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality and hashCode include the mutable lists, so editing a list after using an instance as a
 * hash key loses it; copy() shares those same list objects.
 */
data class QuesDetailMark(
    val ChildList: MutableList<ChildMark>,
    val QuesGuidance: String,
    val AudioSpeed: Double,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: MutableList<ImportKlgMark>,
    val IsOral: Boolean,
    val MainKlgList: MutableList<MainKlgMark>,
    val ModelAnswerAreaList: MutableList<AnswerArea>,
    val ModelAnswerInfoList: MutableList<AnswerInfo>,
    val ModelTextInfoList: MutableList<TextInfo>,
    val QuesAudio: QuesAudioMark,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val TotalItemCount: Double,
    val TypeName: String,
    val TypeNo: String,
    val Resource: String,
    val CourseClassID: String,
)
