/*
 * Holds one test-paper template as Gson reads it, with the JSON key "Content" filling the list of
 * question-type entries; AnswerLength, State and TempletName can be reassigned, while all other
 * fields are fixed at construction.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CustomTemplet (
    var AnswerLength:Int,
    val CityID: String,//城市ID
    @SerializedName("Content") val content: ArrayList<CustomQuesTypeInfor>,
    val CountyID: String,//区县ID
    val CourseClassID: String,
    val GlobalGrade: String,
    val ProvinceID: String,
    val SchoolID: String,
    val StageNo: String,
    var State:Int,
    val SubjectID: String,//科目ID
    val TID: String,
    val TempletID: String,
    var TempletName:String,
    val TempletType: String,
    val Token: String,//Token
    val UserID: String)
