package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

/**
 * GenreName, or TypeName when GenreName is empty, labels the row. TypeNo selects its icon.
 */
data class CustomQuesTypeInfor(
    var TypeIndex: String,
    var GenreID: Int,
    var GenreName: String,
    var OSFlag: String,
    var SpecialFeatureCodes: List<String>,
    var QuesList: List<CustomQuesList>,
    var TypeName: String,
    var TypeNo: String
)
