package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * Only AttachedCheckedPosition and ItemScore are var. Nothing here ties ScoreList's length to
 * ItemNum.
 */
data class Count(
        var AttachedCheckedPosition: Int,
        var ItemScore: Double,
        val EachScore: Double,
        val FeatureList: List<Feature>,
        val ItemNum: Int,
        val NewItemCount: Int,
        val ScoreList: List<Double>
)
