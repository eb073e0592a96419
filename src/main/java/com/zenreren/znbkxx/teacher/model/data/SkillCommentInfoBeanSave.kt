/*
 * Holds an answering-skill comment for a student as a Gson-mapped object, with text fields, media
 * paths and lists of classic wrong and recommended question IDs, and each property is renamed to
 * its PascalCase JSON key.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

data class SkillCommentInfoBeanSave(
        @SerializedName("AnsweringSkills") var answeringSkills: String,//答题技巧
        @SerializedName("AudioPath") var audioPath: String,//音频地址
        @SerializedName("ClassicWrongQues") var classicWrongQues: ArrayList<ClassicWrongQue>,//经典错题ID集合
        @SerializedName("Flag") var flag: Int,//发布标识 1发布/2保存
        @SerializedName("GenreID") var genreID: String,//题裁ID
        @SerializedName("PicturePath") var picturePath: String,//图片地址
        @SerializedName("RecQuesID") var recQuesID: ArrayList<RecQuesID>,//推荐试题ID集合
        @SerializedName("SchoolID") var schoolID: String,//学校ID
        @SerializedName("SolutionContent") var solutionContent: String,//解题思路
        @SerializedName("StuID") var stuID: String,//学生ID
        var TID: String,//教师ID
        @SerializedName("TypeNo") var typeNo: String,//答题技巧编号
        @SerializedName("VideoPath") var videoPath: String)//视频地址
