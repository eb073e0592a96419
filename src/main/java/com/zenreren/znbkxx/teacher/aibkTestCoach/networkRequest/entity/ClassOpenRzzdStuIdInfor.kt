/*
 * Holds one student ID that Gson reads from the JSON key StuID.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassOpenRzzdStuIdInfor(
    @SerializedName("StuID") val stuID: String
)
