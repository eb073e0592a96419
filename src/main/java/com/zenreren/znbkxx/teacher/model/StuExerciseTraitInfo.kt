package com.zenreren.znbkxx.teacher.model

import com.google.gson.annotations.SerializedName

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeInfo
import java.math.BigDecimal

/**
 * 学生个人画像--学生题型情况--统计信息
 */
data class StuExerciseTraitInfo(
//学生题型特长分析结论
    @SerializedName("Conclusion") val conclusion: Int,

    /**
     * 该学生表现最好的题型
     */
    @SerializedName("MaxRateGenreName") val maxRateGenreName: List<String>,
    /**
     * 该学生表现最差的题型
     */
    @SerializedName("MinRateGenreName") val minRateGenreName: List<String>,
    /**
     * 该学生本场考试各类型题的总得分率
     */
    @SerializedName("PaperCorrectRateList") val paperCorrectRateList: List<PaperCorrectRate>,
    @SerializedName("StuName") val stuName: String,
    @SerializedName("TypeInfoAvgScore") val typeInfoAvgScore: BigDecimal,
    /**
     * 该学生循环考试各类型题的总得分率
     */
    @SerializedName("TypeInfoList") val typeInfoList: List<TypeInfo>

)
