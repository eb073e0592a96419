/*
 * Holds the AdvanceStar, IndexTable and SpecialFocu lists for a class; ExportUrl has no
 * annotation, so its JSON key must match exactly.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassIndexDistributeInfor(
    @SerializedName("AdvanceStar") val advanceStar: List<AdvanceStar>,
    val ExportUrl: String,
    @SerializedName("IndexTable") val indexTable: List<IndexTable>,
    @SerializedName("SpecialFocus") val specialFocus: List<SpecialFocu>
)
