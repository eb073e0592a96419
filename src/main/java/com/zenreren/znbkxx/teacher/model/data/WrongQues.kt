/*
 * Gson record of wrong-question counts with a conclusion and a star value; ALLQuesNum binds to its
 * JSON key by its property name.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class WrongQues(
    val ALLQuesNum: Int,
    @SerializedName("Conclusion") val conclusion: Int,
    @SerializedName("Star") val star: Int,
    @SerializedName("WrongNumber") val wrongNumber: Int
)
