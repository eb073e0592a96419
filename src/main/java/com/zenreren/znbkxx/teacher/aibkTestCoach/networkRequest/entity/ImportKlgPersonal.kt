package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All three Strings are non-null, so Kotlin callers must supply each value.
 */
data class ImportKlgPersonal(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
