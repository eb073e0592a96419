package com.zenreren.znbkxx.teacher.model.data

/**
 * Data class: equality compares all six fields, including IsRead.
 */
data class HastenCallBean(
    val CreateTime: String,
    val IsRead: Boolean,
    val PaperID: String,
    val PaperName: String,
    val SetID: String,
    val Text: String
)
