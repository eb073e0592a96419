package com.zenreren.znbkxx.teacher.model.data

/**
 * TotalWord is stored separately; nothing here ties it to TimeList's size.
 */
data class VocabTrailInfo(
    val TimeList: List<Time>,
    val TotalWord: Int
)
