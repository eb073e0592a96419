/*
 * Builds nested HashMaps whose keys mirror the template's JSON fields. getLastCustomQues and
 * getSingleCustomQues each build one question-type entry holding quesCount identical question
 * maps: the first takes a ready-made score list, and the second builds the list from a single
 * score. getCustomTemplet builds a whole template: it fills the header from shared Ext and
 * CurrentUser state, copies the existing content entries and puts the new entry last. It also sets
 * Ext.STAGE_NO from the grade before reading it.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import org.json.JSONException

object jsonHelp {
    @Throws(JSONException::class)
    fun getLastCustomQues(
        typeNo: String,//题型编号
        typeName: String,//题型名称
        genreId: Int,//题型大类
        genreName: String,//题型大类名称
        quesCount:Int,//题量
        itemCount:Int,//每题小题空个数
        singleEachScoreList: List<Double>, //某一题 每小题分数
        specialFeatureCodesList:List<String>
    ):Map<String,Any?>{
        var QuesList = ArrayList<Any?>()
        for(i in 0 until quesCount){
            // Every question map stores a reference to the same caller-owned singleEachScoreList,
            // under both ScoreList and NewScoreList, so a later change to that list shows in every
            // question; a quesCount of zero leaves QuesList empty.
            var singleQuesMap = HashMap<String, Any?>()
            singleQuesMap.put("ItemNum",itemCount)
            singleQuesMap.put("ScoreList",singleEachScoreList)
            singleQuesMap.put("NewScoreList",singleEachScoreList)
            QuesList.add(singleQuesMap)
        }

        var map = HashMap<String, Any?>()
        map.put("TypeNo",typeNo)
        map.put("TypeName",typeName)
        map.put("GenreID", genreId)
        map.put("GenreName",genreName)
        map.put("OSFlag","")
        map.put("SpecialFeatureCodes",specialFeatureCodesList)
        map.put("QuesList",QuesList)

        return map
    }

    @Throws(JSONException::class)
    fun getSingleCustomQues(
        typeNo: String,//题型编号
        typeName: String,//题型名称
        genreId: Int,//题型大类
        genreName: String,//题型大类名称
        quesCount:Int,//题量
        itemCount:Int,//每题小题空个数
        eachScore:Double, //某一题 每小题分数
        specialFeatureCodes:String
    ):Map<String,Any?>{
        var QuesList = ArrayList<Any?>()
        for(i in 0 until quesCount){
            // Each question gets its own list with scores as strings, for example itemCount 3 and
            // eachScore 2.0 give ["2.0","2.0","2.0"]; ScoreList and NewScoreList within one
            // question share this list.
            var singleEachScoreList = ArrayList<Any?>()
            for(j in 0 until itemCount){
                singleEachScoreList.add(eachScore.toString())
            }
            var singleQuesMap = HashMap<String, Any?>()
            singleQuesMap.put("ItemNum",itemCount)
            singleQuesMap.put("ScoreList",singleEachScoreList)
            singleQuesMap.put("NewScoreList",singleEachScoreList)
            QuesList.add(singleQuesMap)
        }
        var SpecialFeatureCodesList = ArrayList<Any?>()
        // A code is added only when it has characters, so a blank code yields an empty list rather
        // than a one-element list.
        if(specialFeatureCodes.length>0){
            SpecialFeatureCodesList.add(specialFeatureCodes)
        }


        var map = HashMap<String, Any?>()
        map.put("TypeNo",typeNo)
        map.put("TypeName",typeName)
        map.put("GenreID", genreId)
        map.put("GenreName",genreName)
        map.put("OSFlag","")
        map.put("SpecialFeatureCodes",SpecialFeatureCodesList)
        map.put("QuesList",QuesList)

        return map
    }


    @Throws(JSONException::class)
    fun getCustomTemplet(
            customTemplet: CustomTemplet?,
            contentSize:Int,//内容条数，最后一条为要增加的题型
            addCustomQuesInfor: CustomQuesTypeInfor,//要增加的题型
            state:Int,  //时去制定时要用的所谓状态0,1  自定义状态编辑的要传-1
            templetType:Int, //模板类型   0 全部 1 主流 2 自定义 3 年级
            answerLength:Int,  //自定义模板才有
            templetName:String,
            templetId:String

    ):Map<String,Any?>{


        // Grades K6 to K9 set stage B, and K10 to K12 set stage C; any other grade leaves
        // Ext.STAGE_NO at whatever value it already had, and that value is then sent as StageNo.
        if(Ext.GLOBAL_GRADE_STU == "K6" ||
                Ext.GLOBAL_GRADE_STU == "K7" ||
                Ext.GLOBAL_GRADE_STU == "K8" ||
                Ext.GLOBAL_GRADE_STU == "K9"){
            Ext.STAGE_NO = "B"
        }else if( Ext.GLOBAL_GRADE_STU == "K10" ||
                Ext.GLOBAL_GRADE_STU == "K11" ||
                Ext.GLOBAL_GRADE_STU == "K12" ){
            Ext.STAGE_NO = "C"
        }

        // Every header value is read from global state at call time, and SubjectID is always the
        // constant "C" whatever the current subject.
        var map = HashMap<String, Any>()
        map.put("TID", CurrentUser.UserID)
        map.put("CourseClassID", Ext.COURSE_CLASSID)
        map.put("SubjectID", "C" )// SUBJECT
        map.put("CountyID", CurrentUser.CountyID)  //区县
        map.put("ProvinceID", Ext.PROVINCE_ID)
        map.put("CityID", Ext.CITY_ID)  // 城市
        map.put("State", state)  //自定义模板才有  0,-1 / 1 待审批/审批等等
        map.put("TempletType", templetType)
        map.put("GlobalGrade", Ext.GLOBAL_GRADE_STU ) //年级等等
        map.put("AnswerLength", answerLength)//自定义模板才有  答案长度
        map.put("SchoolID", Ext.SCHOOLID)
        map.put("TempletName", templetName)//自定义模板才有  模板名称
        map.put("Token", CurrentUser.Token)
        map.put("UserID", CurrentUser.UserID)
        map.put("StageNo", Ext.STAGE_NO)
        map.put("TempletID", templetId)

        var Content = ArrayList<Any>()
        // Only the last index takes the new entry, and the earlier indices copy
        // customTemplet.content in order. For example, contentSize 3 gives content[0], content[1]
        // and the new entry. contentSize above 1 needs a non-null template with at least
        // contentSize-1 entries, and contentSize 0 leaves Content empty without the new entry.
        for(i in 0 until contentSize){
            if(i == contentSize-1){
                Content.add(addCustomQuesInfor)
            }else{
                Content.add(customTemplet!!.content[i])
            }
        }
        map.put("Content", Content)

        return map
    }
}
