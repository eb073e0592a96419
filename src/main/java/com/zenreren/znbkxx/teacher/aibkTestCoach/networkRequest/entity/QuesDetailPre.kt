/*
 * Holds the details of one question, filled by Gson from JSON. These include the question text,
 * audio, knowledge-point lists, model answers and child items. It is a single data class whose
 * nested types hold the sub-records.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

data class QuesDetailPre(
    @SerializedName("ChildList") val childList: List<ChildPre>,
    @SerializedName("AudioSpeed") var audioSpeed: Double,
    @SerializedName("QuesGuidance") val quesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgPre>,
    val IsOral: Boolean,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgPre>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioPre,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesBrief") val quesBrief: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val ThemeKlgList: List<ThemeKlgPre>,
    val TotalItemCount: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("Resource") val resource:String
)
