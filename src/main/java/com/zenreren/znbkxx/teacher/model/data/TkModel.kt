package com.zenreren.znbkxx.teacher.model.data

import com.zenreren.znbkxx.teacher.model.AnswerArea
import com.zenreren.znbkxx.teacher.model.AnswerInfo
import com.zenreren.znbkxx.teacher.model.TextInfo

//题型名称：TypeName

data class TkModel(var IsSelected: Boolean, val ChildList: List<Child>, val DVAL: String, val EXVAL: String, val EvalType: Int, val GenreID: Int, val GenreName: String, val GenreType: String, val HVAL: String, val ImportKlgList: ArrayList<ImportKlg>, val IsOral: Boolean, val MainKlgList: List<MainKlg>, val ModelAnswerAreaList: List<AnswerArea>, val ModelAnswerInfoList: List<AnswerInfo>, val ModelTextInfoList: List<TextInfo>, val QuesAudio: QuesAudio, val QuesBody: String, val QuesBrief: String, val QuesChildNum: Int, val QuesID: String, val QuesLeaderContent: String, val Resource: String, val SortNum: Int, val SpecialFeatureCodes: String, val Theme: String, val TotalItemCount: Int, val TypeName: String, val TypeNo: String)
