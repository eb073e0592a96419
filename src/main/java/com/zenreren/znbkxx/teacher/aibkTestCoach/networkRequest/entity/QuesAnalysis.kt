package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The vars feed equals/hashCode; changing them breaks lookups in hash-based collections.
 */
data class QuesAnalysis(
    var IsGetInfor: Boolean?,
    var IsFavourite: Boolean?,
    var NoteID: String?,
    val Index: Int,
    val QuesID: String,
    val SortIndexList: List<SortIndexAnalysis>
)
