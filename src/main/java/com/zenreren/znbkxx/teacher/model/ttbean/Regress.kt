package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * StuData holds subject scores as one JSON string that callers must parse themselves.
 */
data class Regress(
    val ClassRank: Int = 1,//1班级表扬榜上榜,2班级表扬榜与进步榜上榜
    val StuData: String = "",//成绩数据，用JSON格式（{"文科综合":87,"数学":88}）
    val PhotoPath: String = "",
    val StuID: String = "",
    val StuName: String = ""
)
