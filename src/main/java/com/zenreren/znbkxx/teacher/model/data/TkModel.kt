package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

//题型名称：TypeName

data class TkModel(@SerializedName("IsSelected") var isSelected: Boolean, @SerializedName("ChildList") val childList: List<Child>, val DVAL: String, val EXVAL: String, @SerializedName("EvalType") val evalType: Int, @SerializedName("GenreID") val genreID: Int, @SerializedName("GenreName") val genreName: String, @SerializedName("GenreType") val genreType: String, val HVAL: String, @SerializedName("ImportKlgList") val importKlgList: ArrayList<ImportKlg>, val IsOral: Boolean, @SerializedName("MainKlgList") val mainKlgList: List<MainKlg>, @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>, @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>, @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>, @SerializedName("QuesAudio") val quesAudio: QuesAudio, @SerializedName("QuesBody") val quesBody: String, @SerializedName("QuesBrief") val quesBrief: String, @SerializedName("QuesChildNum") val quesChildNum: Int, @SerializedName("QuesID") val quesID: String, @SerializedName("QuesLeaderContent") val quesLeaderContent: String, @SerializedName("Resource") val resource: String, val SortNum: Int, @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String, @SerializedName("Theme") val theme: String, val TotalItemCount: Int, @SerializedName("TypeName") val typeName: String, @SerializedName("TypeNo") val typeNo: String)
