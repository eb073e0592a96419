/*
 * Holds the detail and analysis of one question as Gson reads it from JSON: its body, guidance,
 * audio, child items, knowledge-point lists and model answer areas, answers and text. Nested
 * entity classes and teacher model classes hold the list contents, and Gson builds the whole tree
 * in one pass.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * Gson matches each annotated field by its given key and the others (DVAL, EXVAL, HVAL, IsOral,
 * SortNum, ThemeKlgList, TotalItemCount) by their exact property names, so those JSON keys must
 * match in case. As a data class, its equality compares every field, with lists compared element
 * by element.
 */
data class QuesDetailAnalysis(
    @SerializedName("ChildList") val childList: List<ChildAnalysis>,
    @SerializedName("AudioSpeed") val audioSpeed: Double,
    @SerializedName("QuesGuidance") val quesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgAnalysis>,
    val IsOral: Boolean,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgAnalysis>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioAnalysis,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesBrief") val quesBrief: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val ThemeKlgList: List<ThemeKlgAnalysis>,
    val TotalItemCount: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("Resource") val resource: String
)
