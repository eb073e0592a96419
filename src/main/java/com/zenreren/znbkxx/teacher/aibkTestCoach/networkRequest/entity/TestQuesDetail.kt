/*
 * Holds one question's details as read from JSON through Gson, with nested child, knowledge-point
 * and audio objects parsed into their own types.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TestQuesDetail(
    @SerializedName("ChildList") val childList: List<ChildPersonal>,
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreType") val genreType: String,
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgPersonal>,
    val IsOral: Boolean,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgPersonal>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<Any>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<Any>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<Any>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudioPersonal,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesBrief") val quesBrief: String,
    @SerializedName("QuesChildNum") val quesChildNum: Int,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,
    val SortNum: Int,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,
    val TotalItemCount: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
