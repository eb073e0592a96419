package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * All three lists are declared non-null, so callers can iterate them without null checks.
 */
data class TopThreeBean(
    val IndexList: List<Index>,
    val PaperList: List<Paper>,
    val RegressList: List<Regress>
)
