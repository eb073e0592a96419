package com.zenreren.znbkxx.teacher.model.data

/**
 * This class is not Parcelable; code, msg and Result are all non-null.
 */
data class EditDurationInfo(
    val code: Int,
    val msg: String,
    val Result: Int
)
