/*
 * Holds one grammar topic's name and score rate, filled by Gson from the annotated keys.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class GrammarTopicRate(
	@SerializedName("U_TopicName") val u_TopicName: String,
	@SerializedName("U_TopicScoreRate") val u_TopicScoreRate: BigDecimal
)
