/*
 * Pairs one question's detail with its student answers; the nullable list stays null when absent.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class QuesMarkDeatil(
    @SerializedName("QuesDetail") val quesDetail: QuesDetailMark,
    @SerializedName("StuAnswerList") val stuAnswerList: List<StuAnswerMark>?
)
