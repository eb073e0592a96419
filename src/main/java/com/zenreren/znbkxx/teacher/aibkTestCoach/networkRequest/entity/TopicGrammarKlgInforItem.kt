/*
 * Pairs a topic's TopicID with the KlgGrammar list read from KlgList.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TopicGrammarKlgInforItem(
    @SerializedName("KlgList") val klgList: List<KlgGrammar>,
    val TopicID: String
)
