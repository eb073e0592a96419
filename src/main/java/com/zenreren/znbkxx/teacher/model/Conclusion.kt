package com.zenreren.znbkxx.teacher.model

/**
 * Holds five Int values; nothing here validates them.
 */
data class Conclusion(
    val KY: Int,
    val TL: Int,
    val XZ: Int,
    val YD: Int,
    val ZH: Int
)
