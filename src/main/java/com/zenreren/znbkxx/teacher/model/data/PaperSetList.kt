package com.zenreren.znbkxx.teacher.model.data

/**
 * One page of results: List holds this page's entries, located by PageIndex and PageSize, while
 * Count is reported separately.
 */
data class PaperSetList(
        val Count: Int,
        val List: List<PaperSetInfo>,
        val PageIndex: Int,
        val PageSize: Int
)
