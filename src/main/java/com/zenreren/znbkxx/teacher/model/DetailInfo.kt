package com.zenreren.znbkxx.teacher.model

/**
 * Ranks sit beside a per-skill list, which may be empty.
 */
data class DetailInfo(
    val ClassRank: Int,
    val CognitiveAbilityList: List<CognitiveAbility>,
    val GradeRank: Int
)
