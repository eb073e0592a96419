package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Same fields as Index, but a Paper never equals an Index.
 */
data class Paper(
    val ClassRank: Int = 1,
    val StuData: String = "",
    val PhotoPath: String = "",
    val StuID: String = "",
    val StuName: String = ""
)
