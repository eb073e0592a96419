package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Question type entry holding QuesEval and QuesDetailEval lists; TypeNo is text, TypeIndex
 * numeric.
 */
data class TypeEval(
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val QuesDetailList: List<QuesDetailEval>,
    val QuesList: List<QuesEval>,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String
)
