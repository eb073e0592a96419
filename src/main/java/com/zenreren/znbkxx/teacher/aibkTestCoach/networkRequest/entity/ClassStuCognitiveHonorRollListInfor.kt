/*
 * Gson fills the single list property from the ClassIndexInfoList key of a JSON response.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ClassStuCognitiveHonorRollListInfor(
    @SerializedName("ClassIndexInfoList") val classIndexInfoList: List<ClassIndexInfo>
)
