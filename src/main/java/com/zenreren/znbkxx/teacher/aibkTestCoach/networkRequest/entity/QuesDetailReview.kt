/*
 * Holds one question's review details as parsed from JSON by Gson. Each @SerializedName maps a
 * PascalCase JSON key onto a camelCase property, while properties without it (DVAL, EXVAL, HVAL,
 * ThemeKlgList, QuesIndex, SortNum, TotalItemCount, WeakKlgList) match keys spelled exactly as
 * declared. Nested lists carry child reviews, knowledge-point reviews and model answer and text
 * data.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

/**
 * audioSpeed is the only var here, so it alone can be reassigned after parsing; every other
 * property stays fixed unless a changed instance is made with copy().
 */
data class QuesDetailReview(
    @SerializedName("ChildList") val childList: List<ChildReview>,
    @SerializedName("AudioSpeed") var audioSpeed: Double,
    @SerializedName("QuesGuidance") val quesGuidance: String,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgReview>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgReview>,
    val ThemeKlgList: List<ThemeKlgReview>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioReview,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    val QuesIndex: Int,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val TotalItemCount: Int,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    val WeakKlgList: List<Any>,
    @SerializedName("Resource") val resource: String

)
