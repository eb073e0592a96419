/*
 * Holds one question's evaluation detail as Gson reads it from JSON: stem, guidance, child
 * questions, audio, knowledge-point lists, model answers and type classification. Properties with
 * @SerializedName take the capitalised JSON key it names. DVAL, EXVAL, HVAL, IsOral, SortNum and
 * ThemeKlgList have no annotation, so Gson matches their JSON keys by the exact property name.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

/**
 * As a data class, equals, hashCode and copy cover all thirty properties, and list properties
 * compare element by element. Nothing here checks that quesChildNum or totalItemCount match
 * childList's size, so callers must pick which count to trust.
 */
data class QuesDetailEval(
    @SerializedName("ChildList") val childList: List<ChildEval>,// 子题
    @SerializedName("QuesGuidance") val quesGuidance: String,// 设问
    @SerializedName("AudioSpeed") val audioSpeed: Double,// 音频播放速度
    val DVAL: String,
    val EXVAL: String,
    @SerializedName("EvalType") val evalType: Int,// 评课类型
    @SerializedName("GenreID") val genreID: Int,// 题型编号
    @SerializedName("GenreName") val genreName: String,// 题型名称
    @SerializedName("GenreType") val genreType: String,// 题型分类
    val HVAL: String,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlg>,// 重要考点
    val IsOral: Boolean,// 是否是口语题
    @SerializedName("MainKlgList") val mainKlgList: List<ImportKlg>,// 主要考点
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<AnswerArea>,// 模板答案区域
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<AnswerInfo>,// 模板答案内容
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,// 参考答案
    @SerializedName("QuesAudio") val quesAudio: QuesAudioEval,// 题干音频信息
    @SerializedName("QuesBody") val quesBody: String,// 题干内容
    @SerializedName("QuesBrief") val quesBrief: String,// 题目简述信息
    @SerializedName("QuesChildNum") val quesChildNum: Int,// 子题数量
    @SerializedName("QuesID") val quesID: String,// 题目Id
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,// 材料内容
    val SortNum: Int,// 顺序
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,
    @SerializedName("Theme") val theme: String,// 主题
    val ThemeKlgList: List<ThemeKlgEval>,// 语篇主题
    @SerializedName("TotalItemCount") val totalItemCount: Int,// 子题总数
    @SerializedName("TypeName") val typeName: String,// 题型分类名称
    @SerializedName("TypeNo") val typeNo: String,// 题型分类编号
    @SerializedName("Resource") val resource: String,// 题目来源
)
