package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * 班级薄弱技巧
 */
data class ClassWeakSkill(
    @SerializedName("KY") val ky: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("TL") val tl: Int,
    @SerializedName("XZ") val xz: Int,
    @SerializedName("YD") val yd: Int
)
