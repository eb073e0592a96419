package com.zenreren.znbkxx.teacher.model.data

/**
 * Data class equality and copy cover all thirteen fields, including the untyped AnsweringSkills.
 */
data class SkillCommentInfoBean(
    var AnsweringSkills: Any,
    var AudioPath: String,
    var ClassicWrongQues: ArrayList<ClassicWrongQue>,
    var Flag: Int,
    var GenreID: String,
    var PicturePath: String,
    var RecQuesID: ArrayList<RecQuesID>,
    var SchoolID: String,
    var SolutionContent: String,
    var StuID: String,
    var TID: String,
    var TypeNo: String,
    var VideoPath: String
)
