package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * description : lists and totals; every property is declared non-null
 */
data class ClassVocablaryDiagnosisInfor(@SerializedName("LVList") val lVList: List<LV>,
    val TotalConslusion: Int,
    val TotalVocaMix: Double,
    val TotalVocaMedium: Double,
    val TotalVocaMin: Double,
    val TotalVocabMap: List<TotalVocabMap>)

/** One entry of TotalVocabMap, kept as the server's key-value object (nothing reads its fields). */
typealias TotalVocabMap = Map<String, Any>
