package com.zenreren.znbkxx.teacher.model.data

/**
 * A plain code and name pair. Unlike its neighbours, it is not Parcelable.
 */
data class Know(
    val Code: String,
    val Name: String
    )
