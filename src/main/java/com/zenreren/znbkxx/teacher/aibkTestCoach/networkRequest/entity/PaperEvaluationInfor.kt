package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.google.gson.annotations.SerializedName

//评语模板的样卷评语
data class PaperEvaluationInfor(
    @SerializedName("CommentExportTags") val commentExportTags: CommentExportTagsEval,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("TempletID") val templetID: String,
    @SerializedName("SetID") var setID: String,
    @SerializedName("TypeList") val typeList: List<TypeEval>
)
