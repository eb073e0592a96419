/*
 * Gson-mapped audio entry for a question, taking its Article, Path and TimeLength values from
 * JSON.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class QuesAudio(
    @SerializedName("Article") val article: String,
    @SerializedName("Path") val path: String,
    @SerializedName("TimeLength") val timeLength:Int
)
