package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All properties are non-null with no defaults, so every one must be supplied; the three Model*
 * lists hold untyped Any elements that callers must cast.
 */
data class TestQuesDetail(
    val ChildList: List<ChildPersonal>,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgPersonal>,
    val IsOral: Boolean,
    val MainKlgList: List<MainKlgPersonal>,
    val ModelAnswerAreaList: List<Any>,
    val ModelAnswerInfoList: List<Any>,
    val ModelTextInfoList: List<Any>,
    val QuesAudio: QuesAudioPersonal,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val TotalItemCount: Int,
    val TypeName: String,
    val TypeNo: String
)
