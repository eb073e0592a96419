package com.zenreren.znbkxx.teacher.model.data

/**
 * Count is stored apart from List, so it need not equal List.size.
 */
data class SearchPaperList(
    val List: List<Paper>,
    val Count: Int,
    val PageIndex: Int,
    val PageSize: Int
)
