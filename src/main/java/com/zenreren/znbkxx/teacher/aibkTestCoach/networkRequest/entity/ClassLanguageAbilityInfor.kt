package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All five parts are non-null, so each instance must carry every one.
 */
data class ClassLanguageAbilityInfor(
    val Comprehensive: Comprehensive,
    val Hearing: Hearing,
    val Language: Language,
    val Reading: Reading,
    val Writing: Writing
)
