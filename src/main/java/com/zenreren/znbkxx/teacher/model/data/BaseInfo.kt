/*
 * Holds a course class's ID, name and global grade, mapped from capitalized JSON keys.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class BaseInfo(
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("GlobalGrade") val globalGrade: String
)
