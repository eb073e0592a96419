package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Value equality: two instances with the same PaperID and PaperName are equal.
 */
data class TempletPaperInit(
    val PaperID: String,
    val PaperName: String
)
