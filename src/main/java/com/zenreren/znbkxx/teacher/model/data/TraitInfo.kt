package com.zenreren.znbkxx.teacher.model.data

/**
 * The error and careless rates are Doubles, while Conclusion is an Int code.
 */
data class TraitInfo(
    val Conclusion: Int,
    val QuesAvgErrorRate: Double,
    val QuesCarelessRate: Double,
    val TypeInfoList: List<TypeInfo>
)
