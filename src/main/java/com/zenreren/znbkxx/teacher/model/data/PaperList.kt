/*
 * Holds one Gson-parsed page of paper sets with paging data. PageIndex has no annotation, so its
 * field name is its JSON key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperList(@SerializedName("List") val list: List<PaperSet>,
                     @SerializedName("Count") val count: Int,
                     val PageIndex: Int,
                     @SerializedName("PageSize") val pageSize: Int)
