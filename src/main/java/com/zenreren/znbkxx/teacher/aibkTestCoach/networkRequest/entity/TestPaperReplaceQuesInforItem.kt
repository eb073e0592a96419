package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * Every property is non-null and has no default, so each one must be supplied when an item is
 * built. Because this is a data class, equality and copy cover every field, including all the
 * lists.
 */
data class TestPaperReplaceQuesInforItem(
    val ChildList: List<ChildReplace>,
    val AudioSpeed: Double,
    val QuesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    val GenreID: Int,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgReplace>,
    val MainKlgList: List<MainKlgReplace>,
    val ModelAnswerAreaList: List<AnswerArea>,
    val ModelAnswerInfoList: List<AnswerInfo>,
    val ModelTextInfoList: List<TextInfo>,
    val QuesAudio: QuesAudioReplace,
    val QuesBody: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val TotalItemCount: Int,
    val TypeName: String,
    val TypeNo: String,
    val Resource: String
)
