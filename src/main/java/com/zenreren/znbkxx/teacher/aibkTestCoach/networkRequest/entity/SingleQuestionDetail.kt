package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//单元作业详情
data class SingleQuestionDetail(
    val ChildList: List<Child>,//列表
    val DVAL: String,//D对应概念点权重
    val EXVAL: String,//	E对应概念点权重
    val GenreID: Int,//	类别(1 单题 2单级 3多级(2层) 4多级(3层))
    val GenreName: String,//		类别名称
    val GenreType: String,//类别(1 单题 2单级 3多级(2层) 4多级(3层))
    val HVAL: String,//H题型关联权重
    val ImportKlgList: List<ImportKlg>,
    val MainKlgList: List<MainKlg>,
    val ModelAnswerAreaList: List<Any>,
    val ModelAnswerInfoList: List<Any>,
    val ModelTextInfoList: List<Any>,
    val QuesAudio: QuesAudio,
    val QuesBody: String,//	题干内容
    val QuesBrief: String,//	题干简述
    val QuesChildNum: Int,//		小题数量
    val QuesID: String,//	题目ID
    val QuesLeaderContent: String,//索引题
    val SortNum: Int,//序号
    val SpecialFeatureCodes: String,//题目特征码
    val TotalItemCount: Int,//数量
    val TypeName: String,//题型
    val TypeNo: String//	题型编号
)
