package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

data class QuesPre(
    val Index: Int,
    val QuesID: String,
    val SortIndexList: List<SortIndexPre>
)
