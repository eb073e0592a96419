/*
 * Describes one vocabulary knowledge point with its requirements and class score figures, which
 * Gson maps from capitalized JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * Scores and rates arrive as strings and are not converted here. StudyTimes, the only Int, has no
 * SerializedName, so Gson matches it by field name.
 */
data class Vocab(
    @SerializedName("ApplicationRequire") val applicationRequire: String, //词汇应用情况
    @SerializedName("ExamRequire") val examRequire: String, //词汇考核要求
    @SerializedName("ExcellentScore") val excellentScore: String, //班级优秀率
    @SerializedName("KlgUniqueID") val klgUniqueID: String,  //知识点aid
    @SerializedName("PersonalScore") val personalScore: String,  //班级平均分
    @SerializedName("StandardScore") val standardScore: String, //词汇平均分
    val StudyTimes: Int, //学习频次
    @SerializedName("TestRate") val testRate: String, //班级及格率
    @SerializedName("VocabString") val vocabString: String, //词汇-词性数组
    @SerializedName("ZsdString") val zsdString: String  //知识点中文
)
