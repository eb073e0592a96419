/*
 * Groups one Gson-parsed set of papers with the set's identity, its producer and its counters.
 * PaperList pages carry these sets, and each set nests its own Paper entries.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class PaperSet(@SerializedName("Flag") val flag: Int,
                    @SerializedName("PaperList") val paperList: List<Paper>,
                    @SerializedName("PredictCount") val predictCount: Int,
                    @SerializedName("Producer") val producer: String,
                    @SerializedName("ProducerName") val producerName: String,
                    @SerializedName("ReleaseCount") val releaseCount: Int,
                    @SerializedName("SetID") val setID: String,
                    @SerializedName("SetName") val setName: String
)
