/*
 * Pairs a layer label with its count, both kept as strings.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Layer(
    @SerializedName("Count") val count: String,
    @SerializedName("Layer") val layer: String
)
