/*
 * Groups the PaperTime entries listed under one CreateTime value, as parsed by Gson.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperTrail(
        @SerializedName("CreateTime") val createTime: String,
        @SerializedName("PaperList") val paperList: List<PaperTime>
)
