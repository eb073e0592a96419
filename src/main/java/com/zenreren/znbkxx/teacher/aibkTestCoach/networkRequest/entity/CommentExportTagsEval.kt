/*
 * Holds four true/false flags that Gson maps to and from the JSON keys named in the annotations.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class CommentExportTagsEval(
        @SerializedName("AnswerAnalysis") var answerAnalysis: Boolean,
        @SerializedName("ListenText") var listenText: Boolean,
        @SerializedName("ListenVideo") var listenVideo: Boolean,
        @SerializedName("Zsd") var zsd: Boolean
)
