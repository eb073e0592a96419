/*
 * Holds one question's marking detail as read from JSON by Gson, with nested lists and the audio
 * field mapped to other entity classes. Properties with @SerializedName read the key named there.
 * DVAL, EXVAL, HVAL, IsOral, SortNum and TotalItemCount have no annotation, so Gson matches them
 * by their Kotlin names, and renaming them changes which JSON key fills them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds instances without running this constructor. A key
 * missing from the JSON leaves its property null, or 0/false for primitives, despite the non-null
 * Kotlin types.
 */
data class QuesDetailMark(
    @SerializedName("ChildList") val childList: MutableList<ChildMark>,
    @SerializedName("QuesGuidance") val quesGuidance: String,
    @SerializedName("AudioSpeed") val audioSpeed: Double,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: MutableList<ImportKlgMark>,
    val IsOral: Boolean,
    @SerializedName("MainKlgList") val mainKlgList: MutableList<MainKlgMark>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: MutableList<AnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: MutableList<AnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: MutableList<TextInfo>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioMark,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesBrief") val quesBrief: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val TotalItemCount: Double,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("Resource") val resource: String,
    @SerializedName("CourseClassID") val courseClassID: String,
)
