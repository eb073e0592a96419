package com.zenreren.znbkxx.teacher.model

/**
 * Scores for one skill, stored as Float; nothing here checks their ranges.
 */
data class CognitiveAbility(
    val ExcellentSkillScore: Float,
    val PerSkillScore: Float,
    val SkillName: String,
    val TotalSkillScore: Float
)
