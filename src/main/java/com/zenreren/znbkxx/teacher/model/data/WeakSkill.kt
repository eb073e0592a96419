package com.zenreren.znbkxx.teacher.model.data

/**
 * Equality compares all six Int fields, so two instances match only when every value matches.
 */
data class WeakSkill(
    val KY: Int,
    val Star: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int,
    val ZH: Int
)
