package com.zenreren.znbkxx.teacher.model

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeInfo
import java.math.BigDecimal

/**
 * 学生个人画像--学生题型情况--统计信息
 */
data class StuExerciseTraitInfo(
//学生题型特长分析结论
    val Conclusion: Int,

    /**
     * 该学生表现最好的题型
     */
    val MaxRateGenreName: List<String>,
    /**
     * 该学生表现最差的题型
     */
    val MinRateGenreName: List<String>,
    /**
     * 该学生本场考试各类型题的总得分率
     */
    val PaperCorrectRateList: List<PaperCorrectRate>,
    val StuName: String,
    val TypeInfoAvgScore: BigDecimal,
    /**
     * 该学生循环考试各类型题的总得分率
     */
    val TypeInfoList: List<TypeInfo>

)
