/*
 * Holds one skill comment record mapped by Gson: solution text, audio, picture and video paths,
 * classic wrong questions, recommended question IDs, and student, school, genre and type
 * identifiers.
 */
package com.zenreren.znbkxx.teacher.model.data

import com.google.gson.annotations.SerializedName

/**
 * TID alone has no SerializedName, so Gson matches it by the field name TID itself.
 */
data class SkillCommentInfoBean(
    @SerializedName("AnsweringSkills") var answeringSkills: Any,
    @SerializedName("AudioPath") var audioPath: String,
    @SerializedName("ClassicWrongQues") var classicWrongQues: ArrayList<ClassicWrongQue>,
    @SerializedName("Flag") var flag: Int,
    @SerializedName("GenreID") var genreID: String,
    @SerializedName("PicturePath") var picturePath: String,
    @SerializedName("RecQuesID") var recQuesID: ArrayList<RecQuesID>,
    @SerializedName("SchoolID") var schoolID: String,
    @SerializedName("SolutionContent") var solutionContent: String,
    @SerializedName("StuID") var stuID: String,
    var TID: String,
    @SerializedName("TypeNo") var typeNo: String,
    @SerializedName("VideoPath") var videoPath: String
)
