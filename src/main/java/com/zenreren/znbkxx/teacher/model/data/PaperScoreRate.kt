/*
 * Holds one paper's score rate and submit rate next to its ID, name and a full name, which Gson
 * maps from PascalCase keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperScoreRate(@SerializedName("FullName") val fullName: String,
                          @SerializedName("PaperID") val paperID: String,
                          @SerializedName("PaperName") val paperName: String,
                          @SerializedName("ScoreRate") val scoreRate: Float,
                          @SerializedName("SubmitRate") val submitRate: Float
)
