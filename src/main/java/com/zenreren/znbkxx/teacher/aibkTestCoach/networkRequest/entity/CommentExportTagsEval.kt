package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

/**
 * All four flags are var and can be toggled in place; equals compares every flag.
 */
data class CommentExportTagsEval(
        var AnswerAnalysis: Boolean,
        var ListenText: Boolean,
        var ListenVideo: Boolean,
        var Zsd: Boolean
)
