package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Equality, hashing and destructuring cover all three fields, in their declared order.
 */
data class VocabMap(
    val MasterName: String,
    val MasterStuNum: Int,
    val SubsetName: String
)
