package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * 模版布局类型item
 * @param GenreName 类型名称
 * @param GenreID 类型ID
 * @param QuesList 题列表
 * @param TypeIndex 题型序号
 * @param TypeName 题型名称
 * @param TypeNo 题型NO
 * @param OsFlag 题型视图性质区分
 */
data class TemplateTypeListInforItem(
    val GenreName: String,
    val GenreID: Int,
    val QuesList: List<QuesAA>,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String,
    val OsFlag: String,
    val SpecialFeatureCodes :List<String>
)
