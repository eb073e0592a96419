package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * description : lists and totals; every property is declared non-null
 */
data class ClassVocablaryDiagnosisInfor(val LVList: List<LV>,
    val TotalConslusion: Int,
    val TotalVocaMix: Double,
    val TotalVocaMedium: Double,
    val TotalVocaMin: Double,
    val TotalVocabMap: List<TotalVocabMap>)
