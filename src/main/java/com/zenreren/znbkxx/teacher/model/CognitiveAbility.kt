/*
 * Holds one skill's scores, read by Gson from the JSON keys given in each SerializedName, such as
 * SkillName.
 */
package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

data class CognitiveAbility(
    @SerializedName("ExcellentSkillScore") val excellentSkillScore: Float,
    @SerializedName("PerSkillScore") val perSkillScore: Float,
    @SerializedName("SkillName") val skillName: String,
    @SerializedName("TotalSkillScore") val totalSkillScore: Float
)
