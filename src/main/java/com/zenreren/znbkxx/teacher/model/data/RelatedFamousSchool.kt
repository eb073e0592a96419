/*
 * Holds a school's ID and name; the ID comes from the JSON key SchoolID.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class RelatedFamousSchool(
    @SerializedName("SchoolID") val schoolID: String,
    val SchoolName: String
)
