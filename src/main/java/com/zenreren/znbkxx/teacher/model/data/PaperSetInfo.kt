/*
 * Holds one set's ID, name and creation time as strings, with its PaperInfo list.
 * PaperSetInfoSection headers copy these same fields.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperSetInfo(@SerializedName("CreateTime") val createTime: String,
                        @SerializedName("PaperList") val paperList: List<PaperInfo>,
                        @SerializedName("SetID") val setID: String,
                        @SerializedName("SetName") val setName: String)
