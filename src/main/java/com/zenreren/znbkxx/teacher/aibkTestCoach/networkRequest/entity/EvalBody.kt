/*
 * Holds the data for one evaluation: paper, teaching class, review sheet, current index, school
 * and grade, plus one QuesListEntity per question, each built from a QuesMarkDeatil whose
 * quesDetail supplies its fields.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext

class EvalBody {
    //    * paperID 作业ID
    //    * courseClassID 教学班ID
    var paperID: String? = null
    var courseClassID = Ext.COURSE_CLASSID

    /**
     * 评阅纸ID
     */
    var SetID = ""

    /**
     * 基础评阅数据
     */
    var quesList: MutableList<QuesListEntity> = ArrayList()
    var CurrentIndex = 0
    /**
     * Read from CurrentUser once, when the object is built, so later changes there do not show up
     * here.
     */
    var schoolID: String = CurrentUser.SchoolID
    var globalGrade: String = CurrentUser.GlobalGrade

    /**
     * Each field is read from the given detail once, at construction; stuAnswerList is nullable
     * but starts as an empty list.
     */
    class QuesListEntity(quesMarkDetail: QuesMarkDeatil) {
        /**
         * EvalType : 1
         * quesID : 378358-45323911
         * IsRandomEval true 系统随即评讲
         *
         */
        var IsRandomEval = false
        var EvalType = quesMarkDetail.quesDetail.evalType
        var quesID = quesMarkDetail.quesDetail.quesID

        /**
         * 题型编号
         */
        var TypeNo = quesMarkDetail.quesDetail.typeNo

        /**
         * 题目分组ID
         */
        var GenreID = quesMarkDetail.quesDetail.genreID
        var stuAnswerList: MutableList<StuAnswerMark>? = ArrayList()
    }
}
