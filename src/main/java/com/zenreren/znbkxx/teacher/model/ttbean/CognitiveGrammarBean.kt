package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Equality and copy cover the rate and the whole mastery list.
 */
data class CognitiveGrammarBean(

    val GrammarScoreRate: Float,
    val GrammerMasteredMapList: List<GrammerMasteredMap>
)
