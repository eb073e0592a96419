package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Only Priority is var, so it can be reassigned while Error stays fixed.
 */
data class ErrorRecovery(
        val Error: String,
        var Priority: Int
)
