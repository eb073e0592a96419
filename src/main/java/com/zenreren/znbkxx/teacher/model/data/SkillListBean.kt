package com.zenreren.znbkxx.teacher.model.data

/**
 * 答题技巧
 */

data class SkillListBean(
    val RecommendType: List<AnswerSkillCom>,//推荐评语
    val RecommendTypeCount: Int,//推荐评语可用次数  0则不需要显示移动端请求推荐评语链接
    val TypeList: List<AnswerSkillCom>,//答题技巧评语
    val NewCommentTypeList: List<AnswerSkillCom>,//答题技巧评语
    val WarnRate: String,
    val Totalcount: Int
)
