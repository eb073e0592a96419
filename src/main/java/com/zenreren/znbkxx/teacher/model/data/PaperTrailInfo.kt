/*
 * Gson maps one page of PaperTrail groups: total count, page index, page size and items.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperTrailInfo(
    @SerializedName("Count") val count: Int,
    @SerializedName("List") val list: List<PaperTrail>,
    val PageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
