/*
 * Pairs a paper type with its name, plus a mutable isSelected flag.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Three(var isSelected: Boolean = false, @SerializedName("PaperType") val paperType: String, @SerializedName("ThreeName") val threeName: String)
