package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * Only AudioSpeed is mutable, and as a data class property it counts in equals and hashCode, so
 * changing it alters both. WeakKlgList holds untyped elements, so check their type before using
 * them.
 */
data class QuesDetailReview(
    val ChildList: List<ChildReview>,
    var AudioSpeed: Double,
    val QuesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgReview>,
    val MainKlgList: List<MainKlgReview>,
    val ThemeKlgList: List<ThemeKlgReview>,
    val ModelAnswerAreaList: List<AnswerArea>,
    val ModelAnswerInfoList: List<AnswerInfo>,
    val ModelTextInfoList: List<TextInfo>,
    val QuesAudio: QuesAudioReview,
    val QuesBody: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesIndex: Int,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val TotalItemCount: Int,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String,
    val WeakKlgList: List<Any>,
    val Resource: String

)
