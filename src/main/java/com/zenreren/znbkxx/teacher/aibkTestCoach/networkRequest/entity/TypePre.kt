package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Same fields as TypeEval, but its lists hold QuesPre and QuesDetailPre.
 */
data class TypePre(
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val QuesDetailList: List<QuesDetailPre>,
    val QuesList: List<QuesPre>,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String
)
