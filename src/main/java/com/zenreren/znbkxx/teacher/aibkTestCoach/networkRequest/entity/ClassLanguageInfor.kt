/*
 * Bundles student lists and per-skill counts read from JSON.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * KY, TL, XZ, YD and ZH carry no annotation, so Gson reads them under exactly those keys.
 */
data class ClassLanguageInfor(
    @SerializedName("BadStudentList") val badStudentList: List<BadStudent>,
    @SerializedName("ClassLanguageInfoList") val classLanguageInfoList: List<ClassLanguageInfo>,
    @SerializedName("GoodStudentList") val goodStudentList: List<GoodStudent>,
    val KY: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int,
    val ZH: Int
)
