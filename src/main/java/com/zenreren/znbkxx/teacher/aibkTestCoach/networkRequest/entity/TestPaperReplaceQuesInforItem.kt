/*
 * Describes one question in a Gson-mapped server response: its body, guidance, genre and type,
 * knowledge-point lists, model answer and text layouts, audio, and child questions. One instance
 * is built for each element of the array held by TestPaperReplaceQuesInfor.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * Gson fills these properties by reflection, so a key missing from the JSON leaves its property
 * null or zero even though the Kotlin types are non-null.
 */
data class TestPaperReplaceQuesInforItem(
    @SerializedName("ChildList") val childList: List<ChildReplace>,
    @SerializedName("AudioSpeed") val audioSpeed: Double,
    @SerializedName("QuesGuidance") val quesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgReplace>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgReplace>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioReplace,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val TotalItemCount: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("Resource") val resource: String
)
