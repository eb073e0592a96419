package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//单元作业详情
data class SingleQuestionDetail(
    @SerializedName("ChildList") val childList: List<Child>,//列表
    val DVAL: String,//D对应概念点权重
    val EXVAL: String,//	E对应概念点权重
    @SerializedName("GenreID") val genreID: Int,//	类别(1 单题 2单级 3多级(2层) 4多级(3层))
    @SerializedName("GenreName") val genreName: String,//		类别名称
    @SerializedName("GenreType") val genreType: String,//类别(1 单题 2单级 3多级(2层) 4多级(3层))
    val HVAL: String,//H题型关联权重
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlg>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlg>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<Any>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<Any>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<Any>,
    @SerializedName("QuesAudio") val quesAudio: QuesAudio,
    @SerializedName("QuesBody") val quesBody: String,//	题干内容
    @SerializedName("QuesBrief") val quesBrief: String,//	题干简述
    @SerializedName("QuesChildNum") val quesChildNum: Int,//		小题数量
    @SerializedName("QuesID") val quesID: String,//	题目ID
    @SerializedName("QuesLeaderContent") val quesLeaderContent: String,//索引题
    val SortNum: Int,//序号
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String,//题目特征码
    val TotalItemCount: Int,//数量
    @SerializedName("TypeName") val typeName: String,//题型
    @SerializedName("TypeNo") val typeNo: String//	题型编号
)
