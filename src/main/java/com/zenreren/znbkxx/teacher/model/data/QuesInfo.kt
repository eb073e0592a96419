package com.zenreren.znbkxx.teacher.model.data

/**
 * ImportKlgList and MainKlgList each hold one String, not a list.
 */
data class QuesInfo(
    val QuesID: String,
    val QType: String,
    val ImportKlgList: String,
    val MainKlgList: String
)
