package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Each conclusion is a plain Int code, and this class enforces no range on it.
 */
data class ConlusionInfo(
        val ExerciseTraitConclusion: Int,//练习特征（结论）
        val GrammerConclusion: Int,//听力语法（结论）
        val StudySpeedConclusion: Int,//学习速度（结论）
        val StudyTimeConclusion: Int,//学习时间（结论）
        val VocalConclusion: Int, //听力词汇（结论）
        val ZHLanguageConclusion: Int //总复练习（结论）
)
