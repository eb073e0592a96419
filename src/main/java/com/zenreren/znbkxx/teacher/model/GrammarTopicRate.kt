package com.zenreren.znbkxx.teacher.model

import java.math.BigDecimal

/**
 * Plain data holder, not Parcelable, so it cannot go into a Bundle directly.
 */
data class GrammarTopicRate(
	val U_TopicName: String,
	val U_TopicScoreRate: BigDecimal
)
