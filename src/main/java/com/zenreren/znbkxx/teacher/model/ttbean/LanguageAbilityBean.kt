/*
 * Five integer scores; with no SerializedName, JSON keys must match these property names exactly.
 */
package com.zenreren.znbkxx.teacher.model.ttbean

data class LanguageAbilityBean(
    val KY: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int,
    val ZH: Int
)
