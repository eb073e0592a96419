/*
 * Gson-mapped page of PaperBaseInfo records with a total count; PageIndex has no annotation, so
 * its field name is its JSON key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperBaseInfoList(
    // 数量
    @SerializedName("Count") val count: Int,
    @SerializedName("List") val list: List<PaperBaseInfo>,
    val PageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int
)
