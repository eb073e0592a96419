package com.zenreren.znbkxx.teacher.model.data

/**
 * Count is a String, so callers must parse it before arithmetic.
 */
data class Layer(
    val Count: String,
    val Layer: String
)
