/*
 * Holds two lists that Gson reads from the StuDownList and StuUpList keys.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuNumUpDownInfor(
    @SerializedName("StuDownList") val stuDownList: List<StuDownList>,
    @SerializedName("StuUpList") val stuUpList: List<StuUpList>
)
