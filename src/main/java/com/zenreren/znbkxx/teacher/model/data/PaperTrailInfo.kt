package com.zenreren.znbkxx.teacher.model.data

/**
 * One page of PaperTrail groups, with the same paging fields as PaperSetList.
 */
data class PaperTrailInfo(
    val Count: Int,
    val List: List<PaperTrail>,
    val PageIndex: Int,
    val PageSize: Int
)
