package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 习圈班级标记
 */
data class ClassFlag (
    var checked: Boolean,
    @SerializedName("CourseClassID") val courseClassID: String,
    @SerializedName("CourseClassName") val courseClassName: String,
    @SerializedName("Flag") val flag: Int,
    @SerializedName("IsRelease") val isRelease: Boolean
)
