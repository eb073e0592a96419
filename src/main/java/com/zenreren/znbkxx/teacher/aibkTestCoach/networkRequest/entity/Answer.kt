package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * EvalScore and TotalScore are text while ScoreRate is Int, so scores need parsing before
 * arithmetic.
 */
data class Answer(
        /**
         *语音路径
         */
        val AudioPath: String,
        /**
         *子索引
         */
        val ChildIndex: Int,
        /**
         *评价得分
         */
        val EvalScore: String,
        /**
         *图片路径
         */
        val ImagePath: String,
        /**
         *标准答案
         */
        val ItemAnswer: String,
        /**
         *子项列表
         */
        val ItemList: List<ItemPersonal>,
        /**
         *得分率
         */
        val ScoreRate: Int,
        /**
         *排序类型
         */
        val SortIndexType: Int,
        /**
         *作答状态
         */
        val State: Int,
        /**
         *答案
         */
        val StuAnswer: String,
        /**
         *总分
         */
        val TotalScore: String,
        /**
         *作答类型
         */
        val WrittingAnswerType: Int
        )
