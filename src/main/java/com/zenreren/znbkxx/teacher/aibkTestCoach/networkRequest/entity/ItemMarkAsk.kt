package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * One ask paired with its answer, both held as plain strings.
 */
data class ItemMarkAsk(
    val Ask: String,
    val Answer: String
)
