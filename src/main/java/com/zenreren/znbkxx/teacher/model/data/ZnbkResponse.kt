package com.zenreren.znbkxx.teacher.model.data

/**
 * Data may be null; out T lets a response of a subtype be used where a supertype is expected.
 */
data class ZnbkResponse<out T>(
    val Code: Int,
    val Message: String,
    val Data: T?
)
