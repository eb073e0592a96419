package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * 答题技巧
 */

data class SkillListBean(
    @SerializedName("RecommendType") val recommendType: List<AnswerSkillCom>,//推荐评语
    @SerializedName("RecommendTypeCount") val recommendTypeCount: Int,//推荐评语可用次数  0则不需要显示移动端请求推荐评语链接
    @SerializedName("TypeList") val typeList: List<AnswerSkillCom>,//答题技巧评语
    val NewCommentTypeList: List<AnswerSkillCom>,//答题技巧评语
    @SerializedName("WarnRate") val warnRate: String,
    val Totalcount: Int
)
