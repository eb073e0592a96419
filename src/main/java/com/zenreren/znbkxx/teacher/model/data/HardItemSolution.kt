package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 攻坚模式进入题目解答过程图片
 */
data class HardItemSolution(
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("SolutionContent") val solutionContent: String
)
