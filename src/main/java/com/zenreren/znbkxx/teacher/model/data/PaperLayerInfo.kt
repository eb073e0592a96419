/*
 * Gson maps five JSON keys onto comment, eval, make and release counts, keeping ScoreRate as a
 * string rather than a number.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperLayerInfo(@SerializedName("CommentCount") val commentCount: Int,
                          @SerializedName("EvalCount") val evalCount: Int,
                          @SerializedName("MakeCount") val makeCount: Int,
                          @SerializedName("ReleaseCount") val releaseCount: Int,
                          @SerializedName("ScoreRate") val scoreRate: String)
