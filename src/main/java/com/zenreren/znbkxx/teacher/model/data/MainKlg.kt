package com.zenreren.znbkxx.teacher.model.data

/**
 * Data-class equality compares Code, Name and UniqueCode together.
 */
data class MainKlg(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
