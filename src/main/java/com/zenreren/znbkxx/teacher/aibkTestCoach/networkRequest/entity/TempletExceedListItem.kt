package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * IsChecked is the only var, so it can change after construction; other fields are fixed.
 */
data class TempletExceedListItem(
    var IsChecked: Boolean,
    val CreateTime: Int,
    val ID: Int,
    val Level: Int,
    val Max: Double,
    val Min: Double,
    val Name: String,
    val UpdateTime: Int
)
