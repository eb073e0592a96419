/*
 * Gson record of six Int values, read from the JSON keys KY, Star, TL, XZ, YD and ZH.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class WeakSkill(
    @SerializedName("KY") val ky: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("TL") val tl: Int,
    @SerializedName("XZ") val xz: Int,
    @SerializedName("YD") val yd: Int,
    @SerializedName("ZH") val zh: Int
)
