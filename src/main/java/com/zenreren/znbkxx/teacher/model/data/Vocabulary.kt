/*
 * Holds one vocabulary summary that Gson parses, where masteryRate is the only fractional value.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class Vocabulary(
    @SerializedName("Conclusion") val conclusion: Int, //正确率
    @SerializedName("MasteryRate") val masteryRate: Double, //词汇掌握率
    @SerializedName("Star") val star: Int,//五星等级
    @SerializedName("WordStudy") val wordStudy: Int //学习词汇量
)
