package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo
import com.zenreren.znbkxx.teacher.model.data.ImportKlg

/**
 * Evaluation detail for one question. Nothing here ties QuesChildNum or TotalItemCount to
 * ChildList's size, so do not assume they agree. As a data class, equality and copy cover every
 * property, including all the lists.
 */
data class QuesDetailEval(
    val ChildList: List<ChildEval>,// 子题
    val QuesGuidance: String,// 设问
    val AudioSpeed: Double,// 音频播放速度
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,// 评课类型
    val GenreID: Int,// 题型编号
    val GenreName: String,// 题型名称
    val GenreType: String,// 题型分类
    val HVAL: String,
    val ImportKlgList: List<ImportKlg>,// 重要考点
    val IsOral: Boolean,// 是否是口语题
    val MainKlgList: List<ImportKlg>,// 主要考点
    val ModelAnswerAreaList: List<AnswerArea>,// 模板答案区域
    val ModelAnswerInfoList: List<AnswerInfo>,// 模板答案内容
    val ModelTextInfoList: List<TextInfo>,// 参考答案
    val QuesAudio: QuesAudioEval,// 题干音频信息
    val QuesBody: String,// 题干内容
    val QuesBrief: String,// 题目简述信息
    val QuesChildNum: Int,// 子题数量
    val QuesID: String,// 题目Id
    val QuesLeaderContent: String,// 材料内容
    val SortNum: Int,// 顺序
    val SpecialFeatureCodes: String,
    val Theme: String,// 主题
    val ThemeKlgList: List<ThemeKlgEval>,// 语篇主题
    val TotalItemCount: Int,// 子题总数
    val TypeName: String,// 题型分类名称
    val TypeNo: String,// 题型分类编号
    val Resource: String,// 题目来源
)
