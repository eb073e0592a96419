package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 获取试题分析数据
 *             "TID": "主题中心ID",
 *             "CourseClassID": "班级ID",
 *             "CoursrClassName": "班级名称",
 *             "ReleasedCount": "回答人数",
 *             "DataAnalyze": 分析数据,
 *             "LayerList": [Layer]
 */
data class AnalysisInfo(
    @SerializedName("CourseClassID") val courseClassID: String,
    val CoursrClassName: String,
    val DataAnalyze: DataAnalyze,
    val LayerList: List<Layer>,
    val TID: String,
    val ReleasedCount: Int
)
