/*
 * Maps a JSON object's Index and Text keys to mutable properties.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class TextInfo(
    @SerializedName("Index") var index: Int,
    @SerializedName("Text") var text: String

)
