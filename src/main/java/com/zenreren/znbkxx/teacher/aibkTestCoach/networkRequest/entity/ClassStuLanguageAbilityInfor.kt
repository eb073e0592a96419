package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The property shares its name with its element type; equality follows List order.
 */
data class ClassStuLanguageAbilityInfor(
    val ClassAbilityInfo: List<ClassAbilityInfo>
)
