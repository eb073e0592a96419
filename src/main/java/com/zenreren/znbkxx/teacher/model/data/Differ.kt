/*
 * Gson fills these fields from JSON. Fields without @SerializedName must match their JSON key name
 * exactly.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Differ(
    @SerializedName("ApplicationRequire") val applicationRequire: Any,
    val GrammarMasterRate: Double,
    @SerializedName("Index") val index: Int,
    val PersonalZsd: Int,
    val TopicID: String,
    @SerializedName("TopicName") val topicName: String,
    val TotalZsd: Int,
    val UnStudyZsdNum: Int,
    val WeakZsdNum: Int
)
