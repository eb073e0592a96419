/*
 * Gson target for two Double values and a list of TypeAnswerTrait entries, each read from the JSON
 * key named in @SerializedName.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassAnswertraitInfor(
    @SerializedName("StuAvgRightRate") val stuAvgRightRate: Double,
    @SerializedName("StuAvgRightUp") val stuAvgRightUp: Double,
    @SerializedName("TypeList") val typeList: List<TypeAnswerTrait>
)
