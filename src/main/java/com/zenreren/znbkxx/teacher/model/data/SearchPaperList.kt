/*
 * One page of paper search results from Gson: the papers, a count, the page index and the page
 * size.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class SearchPaperList(
    @SerializedName("List") val list: List<Paper>,
    @SerializedName("Count") val count: Int,
    val PageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
