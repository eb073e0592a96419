/*
 * One question type of a custom template, with its codes, names and question entries, filled by
 * Gson where QuesList maps onto quesList.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import com.google.gson.annotations.SerializedName

data class CustomQuesTypeInfor(
    var TypeIndex: String,
    var GenreID: Int,
    var GenreName: String,
    var OSFlag: String,
    var SpecialFeatureCodes: List<String>,
    @SerializedName("QuesList") var quesList: List<CustomQuesList>,
    var TypeName: String,
    var TypeNo: String
)
