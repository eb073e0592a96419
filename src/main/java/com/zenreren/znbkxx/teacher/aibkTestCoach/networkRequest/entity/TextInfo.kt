package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Mutable fields feed equals/hashCode; don't modify one while used as a hash key.
 */
data class TextInfo(
    var Index: Int,
    var Text: String

)
