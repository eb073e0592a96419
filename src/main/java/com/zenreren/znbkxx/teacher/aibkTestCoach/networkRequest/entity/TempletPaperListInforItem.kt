package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * The three var fields join equals and hashCode, so mutating them alters list lookups.
 */
data class TempletPaperListInforItem(
    var IsChecked: Boolean,
    var IsShow: Boolean,
    var TempletIndex: Int,
    val AnswerLength: Int,
    val FullScore: Double,
    val ItemCount: Int,
    val Resource: Int,
    val State: Int,
    val TempletID: String,
    val TempletName: String,
    val TempletType: Int,
    val TypeCount: Int
)
