package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 模版布局类型item
 * @param genreName 类型名称
 * @param genreID 类型ID
 * @param quesList 题列表
 * @param typeIndex 题型序号
 * @param typeName 题型名称
 * @param typeNo 题型NO
 * @param OsFlag 题型视图性质区分
 */
data class TemplateTypeListInforItem(
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("QuesList") val quesList: List<QuesAA>,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String,
    val OsFlag: String,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes :List<String>
)
