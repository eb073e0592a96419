package com.zenreren.znbkxx.teacher.model.ttbean

/**
 * Every field has a default, so no-argument construction works; ClassRank starts at 1.
 */
data class Index(
    val ClassRank: Int = 1,
    val StuData: String = "",
    val PhotoPath: String = "",
    val StuID: String = "",
    val StuName: String = ""
)
