package com.zenreren.znbkxx.teacher.model.data

/**
 * All thirteen fields are non-null vars, so an absent value must be passed as an empty string or
 * list.
 */
data class SkillCommentInfoBeanSave(
        var AnsweringSkills: String,//答题技巧
        var AudioPath: String,//音频地址
        var ClassicWrongQues: ArrayList<ClassicWrongQue>,//经典错题ID集合
        var Flag: Int,//发布标识 1发布/2保存
        var GenreID: String,//题裁ID
        var PicturePath: String,//图片地址
        var RecQuesID: ArrayList<RecQuesID>,//推荐试题ID集合
        var SchoolID: String,//学校ID
        var SolutionContent: String,//解题思路
        var StuID: String,//学生ID
        var TID: String,//教师ID
        var TypeNo: String,//答题技巧编号
        var VideoPath: String)//视频地址
