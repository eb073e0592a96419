/*
 * Gson maps one page of paper-set results: total count, page index and size, and that page's
 * items.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperSetList(
        @SerializedName("Count") val count: Int,
        @SerializedName("List") val list: List<PaperSetInfo>,
        val PageIndex: Int,
        @SerializedName("PageSize") val pageSize: Int
)
