package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 *  @desc: 诊断（薄弱项）列表
 */
data class Klg(
    val ApplyID: Int,
    val ApplyName: String,
    val CognitionScore: Double,
    val ImportCode: String,
    val IsWeak: Boolean,
    val Isstudy: Boolean,
    val Name: String,
    val PassScore: Double,
    val UniqueCode: String
)
