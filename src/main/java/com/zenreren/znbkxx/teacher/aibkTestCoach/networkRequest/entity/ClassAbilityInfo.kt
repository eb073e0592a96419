package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Destructuring follows declaration order: component1 is AbilityInfo, component2 is AblilityName.
 */
data class ClassAbilityInfo(
    val AbilityInfo: List<AbilityInfo>,
    val AblilityName: String
)
