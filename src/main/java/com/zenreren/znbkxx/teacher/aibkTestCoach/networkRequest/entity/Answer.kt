/*
 * Gson model of one student's answer to a question: written, audio and image responses, the
 * standard answer, scoring and state fields, and a nested list of sub-item results, each bound to
 * a PascalCase JSON key.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * EvalScore and TotalScore are declared String while ScoreRate is Int, so arithmetic on the two
 * scores needs them parsed first.
 */
data class Answer(
        /**
         *语音路径
         */
        @SerializedName("AudioPath") val audioPath: String,
        /**
         *子索引
         */
        @SerializedName("ChildIndex") val childIndex: Int,
        /**
         *评价得分
         */
        @SerializedName("EvalScore") val evalScore: String,
        /**
         *图片路径
         */
        @SerializedName("ImagePath") val imagePath: String,
        /**
         *标准答案
         */
        @SerializedName("ItemAnswer") val itemAnswer: String,
        /**
         *子项列表
         */
        @SerializedName("ItemList") val itemList: List<ItemPersonal>,
        /**
         *得分率
         */
        @SerializedName("ScoreRate") val scoreRate: Int,
        /**
         *排序类型
         */
        @SerializedName("SortIndexType") val sortIndexType: Int,
        /**
         *作答状态
         */
        @SerializedName("State") val state: Int,
        /**
         *答案
         */
        @SerializedName("StuAnswer") val stuAnswer: String,
        /**
         *总分
         */
        @SerializedName("TotalScore") val totalScore: String,
        /**
         *作答类型
         */
        @SerializedName("WrittingAnswerType") val writtingAnswerType: Int
        )
