package com.zenreren.znbkxx.teacher.model.data

/**
 * Scores and rates are held as strings; only StudyTimes is numeric.
 */
data class Vocab(
    val ApplicationRequire: String, //词汇应用情况
    val ExamRequire: String, //词汇考核要求
    val ExcellentScore: String, //班级优秀率
    val KlgUniqueID: String,  //知识点aid
    val PersonalScore: String,  //班级平均分
    val StandardScore: String, //词汇平均分
    val StudyTimes: Int, //学习频次
    val TestRate: String, //班级及格率
    val VocabString: String, //词汇-词性数组
    val ZsdString: String  //知识点中文
)
