package com.zenreren.znbkxx.teacher.model.data

/**
 * The papers sharing one CreateTime value.
 */
data class PaperTrail(
        val CreateTime: String,
        val PaperList: List<PaperTime>
)
