/*
 * Holds five integer results, each bound by Gson to the two-letter JSON key in its SerializedName.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

data class Conclusion(
    @SerializedName("KY") val ky: Int,
    @SerializedName("TL") val tl: Int,
    @SerializedName("XZ") val xz: Int,
    @SerializedName("YD") val yd: Int,
    @SerializedName("ZH") val zh: Int
)
