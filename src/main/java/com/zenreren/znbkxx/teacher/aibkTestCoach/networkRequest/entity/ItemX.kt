/*
 * Pairs a question's content with one student's response and score, parsed by Gson from a JSON
 * object. Its options are parsed as ItemOptionPersonal entries.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The first eight properties are var, so the state, score and answer fields can change after
 * parsing, while the question fields stay read-only. StuAnswerTxtWord and StuAnswerAudioWord match
 * JSON keys by their exact names.
 */
data class ItemX(
    @SerializedName("State") var state: Int,
    @SerializedName("EvalScore") var evalScore:String,
    @SerializedName("StuAnswer") var stuAnswer:String,
    var StuAnswerTxtWord: String,
    var StuAnswerAudioWord: String,
    @SerializedName("ImagePath") var imagePath: String,
    @SerializedName("AudioPath") var audioPath:String,
    @SerializedName("WrittingAnswerType") var writtingAnswerType:Int,
    val IsRemark: Boolean,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    val ItemAskList: List<Any>,
    @SerializedName("ItemOptionList") val itemOptionList: List<ItemOptionPersonal>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
