/*
 * One grammar mastery row: how many students reached a given conclusion value, and that count's
 * proportion.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

import com.google.gson.annotations.SerializedName

data class GrammerMasteredMap(

    @SerializedName("MasteredConclusion") val masteredConclusion: Int,
    @SerializedName("StuCount") val stuCount: Int,
    @SerializedName("StuCountProportion") val stuCountProportion: Float
)
