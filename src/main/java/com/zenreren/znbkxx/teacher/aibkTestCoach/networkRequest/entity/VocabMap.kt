/*
 * Gson reads one JSON record into this class, matching each field to its SerializedName key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class VocabMap(
    @SerializedName("MasterName") val masterName: String,
    @SerializedName("MasterStuNum") val masterStuNum: Int,
    @SerializedName("SubsetName") val subsetName: String
)
