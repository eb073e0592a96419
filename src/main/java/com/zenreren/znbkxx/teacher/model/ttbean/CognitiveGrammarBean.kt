/*
 * Grammar section of a cognitive report, holding an overall score rate and one mastery row per
 * conclusion.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class CognitiveGrammarBean(

    @SerializedName("GrammarScoreRate") val grammarScoreRate: Float,
    @SerializedName("GrammerMasteredMapList") val grammerMasteredMapList: List<GrammerMasteredMap>
)
