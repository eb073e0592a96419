package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Holds a student count and its proportion for one mastery conclusion.
 */
data class GrammerMasteredMap(

    val MasteredConclusion: Int,
    val StuCount: Int,
    val StuCountProportion: Float
)
