package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Like TypeEval plus IsThemeExist; its lists hold QuesReview and QuesDetailReview.
 */
data class TypeReview(
    val EvalType: Int,
    val GenreID: Int,
    val GenreName: String,
    val IsThemeExist: Boolean,
    val QuesDetailList: List<QuesDetailReview>,
    val QuesList: List<QuesReview>,
    val TypeIndex: Int,
    val TypeName: String,
    val TypeNo: String
)
