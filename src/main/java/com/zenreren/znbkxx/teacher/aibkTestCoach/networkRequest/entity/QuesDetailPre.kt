package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * AudioSpeed is the only mutable property, and the generated equals and hashCode include it, so
 * changing it breaks lookups while the object is a hash key; copy() shares the same lists.
 */
data class QuesDetailPre(
    val ChildList: List<ChildPre>,
    var AudioSpeed: Double,
    val QuesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgPre>,
    val IsOral: Boolean,
    val MainKlgList: List<MainKlgPre>,
    val ModelAnswerAreaList: List<AnswerArea>,
    val ModelAnswerInfoList: List<AnswerInfo>,
    val ModelTextInfoList: List<TextInfo>,
    val QuesAudio: QuesAudioPre,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val ThemeKlgList: List<ThemeKlgPre>,
    val TotalItemCount: Int,
    val TypeName: String,
    val TypeNo: String,
    val Resource:String
)
