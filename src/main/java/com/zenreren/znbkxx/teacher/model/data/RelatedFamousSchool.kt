package com.zenreren.znbkxx.teacher.model.data

/**
 * As a data class, equality compares both SchoolID and SchoolName.
 */
data class RelatedFamousSchool(
    val SchoolID: String,
    val SchoolName: String
)
