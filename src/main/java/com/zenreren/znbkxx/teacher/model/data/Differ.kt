package com.zenreren.znbkxx.teacher.model.data

/**
 * This class is not Parcelable, and ApplicationRequire is typed Any.
 */
data class Differ(
    val ApplicationRequire: Any,
    val GrammarMasterRate: Double,
    val Index: Int,
    val PersonalZsd: Int,
    val TopicID: String,
    val TopicName: String,
    val TotalZsd: Int,
    val UnStudyZsdNum: Int,
    val WeakZsdNum: Int
)
