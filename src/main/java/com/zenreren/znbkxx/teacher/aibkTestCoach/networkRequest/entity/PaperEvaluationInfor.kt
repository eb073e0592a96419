package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

//评语模板的样卷评语
data class PaperEvaluationInfor(
    val CommentExportTags: CommentExportTagsEval,
    val PaperName: String,
    val SetName: String,
    val TempletID: String,
    var SetID: String,
    val TypeList: List<TypeEval>
)
