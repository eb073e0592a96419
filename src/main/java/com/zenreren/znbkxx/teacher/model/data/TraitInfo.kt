/*
 * Describes error traits decoded from JSON: an integer conclusion code, average error and careless
 * rates, and a per-type TypeInfo list.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class TraitInfo(
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("QuesAvgErrorRate") val quesAvgErrorRate: Double,
    @SerializedName("QuesCarelessRate") val quesCarelessRate: Double,
    @SerializedName("TypeInfoList") val typeInfoList: List<TypeInfo>
)
