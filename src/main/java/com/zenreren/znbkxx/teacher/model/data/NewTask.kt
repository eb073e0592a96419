/*
 * The paper name maps from PaperName, while ReleaseTime and ReviewModule map by their own property
 * names.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class NewTask(
    @SerializedName("PaperName") val paperName: String,
    val ReleaseTime: String,
    val ReviewModule: String
)
