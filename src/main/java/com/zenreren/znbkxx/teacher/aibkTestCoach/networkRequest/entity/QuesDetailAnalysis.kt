package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * All thirty properties are non-null with no defaults, so construction needs every value. Equals,
 * hashCode and copy cover them all, and reordering them shifts the componentN functions used by
 * destructuring.
 */
data class QuesDetailAnalysis(
    val ChildList: List<ChildAnalysis>,
    val AudioSpeed: Double,
    val QuesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgAnalysis>,
    val IsOral: Boolean,
    val MainKlgList: List<MainKlgAnalysis>,
    val ModelAnswerAreaList: List<AnswerArea>,
    val ModelAnswerInfoList: List<AnswerInfo>,
    val ModelTextInfoList: List<TextInfo>,
    val QuesAudio: QuesAudioAnalysis,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val ThemeKlgList: List<ThemeKlgAnalysis>,
    val TotalItemCount: Int,
    val TypeName: String,
    val TypeNo: String,
    val Resource: String
)
