package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Every field except ExportUrl is a read-only List, so callers cannot add or remove entries.
 */
data class ClassIndexDistributeInfor(
    val AdvanceStar: List<AdvanceStar>,
    val ExportUrl: String,
    val IndexTable: List<IndexTable>,
    val SpecialFocus: List<SpecialFocu>
)
