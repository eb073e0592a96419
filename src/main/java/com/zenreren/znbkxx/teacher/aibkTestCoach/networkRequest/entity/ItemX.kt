package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The answer fields are mutable yet included in equals and hashCode, so changing one breaks lookup
 * in hash sets or maps.
 */
data class ItemX(
    var State: Int,
    var EvalScore:String,
    var StuAnswer:String,
    var StuAnswerTxtWord: String,
    var StuAnswerAudioWord: String,
    var ImagePath: String,
    var AudioPath:String,
    var WrittingAnswerType:Int,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    val ItemAnswer: String,
    val ItemAskList: List<Any>,
    val ItemOptionList: List<ItemOptionPersonal>,
    val ItemSortIndex: String,
    val SortIndex: String
)
