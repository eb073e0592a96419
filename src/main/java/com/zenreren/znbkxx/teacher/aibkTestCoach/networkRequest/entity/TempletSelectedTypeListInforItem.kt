package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Changing IsChecked, ItemCountCheckedPosition or QuesCount changes equals and hashCode.
 */
data class TempletSelectedTypeListInforItem(
    var IsChecked: Boolean,
    var ItemCountCheckedPosition: Int,
    val CountList: List<Count>,
    val GenreID: Int,
    val GenreName: String,
    val TypeName: String,
    val TypeNo: String,
    var QuesCount: Int,
    val IsOral: Boolean
)
