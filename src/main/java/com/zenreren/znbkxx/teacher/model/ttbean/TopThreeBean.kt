/*
 * Groups three lists that Gson reads from the IndexList, PaperList and RegressList JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class TopThreeBean(
    @SerializedName("IndexList") val indexList: List<Index>,
    @SerializedName("PaperList") val paperList: List<Paper>,
    @SerializedName("RegressList") val regressList: List<Regress>
)
