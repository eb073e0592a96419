/*
 * Page of SchoolPaper results; PageIndex lacks SerializedName, so Gson matches its JSON key by the
 * field name itself.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperLibrary(@SerializedName("Count") val count: Int,
                        @SerializedName("List") val list: List<SchoolPaper>,
                        val PageIndex: Int,
                        @SerializedName("PageSize") val pageSize: Int)
