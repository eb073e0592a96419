/*
 * Gson maps a question's QuesID, QType, ImportKlgList and MainKlgList keys here, and both lists
 * arrive as plain strings.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class QuesInfo(
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("QType") val qType: String,
    @SerializedName("ImportKlgList") val importKlgList: String,
    @SerializedName("MainKlgList") val mainKlgList: String
)
