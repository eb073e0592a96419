package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.service.PaperService

/**
 * Holds no state; each method takes the PaperService to call.
 */
class PaperRepository {

    suspend fun getPaperSetListForMobile(
        service: PaperService,
        UserID: String,
        Token: String,
        SchoolID: String,
        CourseClassID: String,
        Layer: Int,
        PageNumber: Int,
        PageSize: Int
    ): RequestResult<ArrayList<PaperSetQueryListPaperMobile>> {
        return request {
            // The caller supplies identity and class here, unlike getSetList, which reads them
            // from CurrentUser and Ext.
            service.getPaperSetListForMobile(UserID, Token, SchoolID, CourseClassID, Layer, PageNumber, PageSize)
        }
    }

    /**
     * 获得卷子列表
     */
    suspend fun getPersonalPaperList(
        service: PaperService,
        PaperType: String,
        PageIndex: Int,
        PageSize: Int,
        SearchText: String
    ): RequestResult<PersonalPaperQueryListResult> {
        return request {
            // Token, user and school are read from CurrentUser on every call, so a change of login
            // takes effect without new arguments. Stage and grade come from the Ext globals.
            service.getPersonalPaperList(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                PaperType,
                CurrentUser.getSchoolID(),
                PageIndex,
                PageSize,
                SearchText,
                Ext.STAGE_NO,
                Ext.GLOBAL_GRADE
            )
        }
    }

    /**
     * 获得卷子列表
     */
    suspend fun getPersonalPaperList(
        service: PaperService,
        PageIndex: Int,
        PageSize: Int,
        SearchText: String
    ): RequestResult<PersonalPaperQueryListResult> {
        return request {
            // This overload passes no paper type and no stage, only Ext.GLOBAL_GRADE.
            service.getPersonalPaperList(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                CurrentUser.getSchoolID(),
                PageIndex,
                PageSize,
                SearchText,
                Ext.GLOBAL_GRADE
            )
        }
    }

    suspend fun getSetList(
        service: PaperService,
        IsCompleted: Int,
        Layer: Int,
        PageNumber: Int,
        PageSize: Int,
        SearchInfo: String,
        TimeSlot: Int
    ): RequestResult<ArrayList<SetQueryListPaper>> {
        return request {
            // The course class comes from Ext.COURSE_CLASSID, and school, token and user come from
            // CurrentUser at call time. The order here is SchoolID, Token, UserID, unlike the
            // other calls, and must follow the PaperService signature. The last argument is always
            // true.
            service.getSetList(
                Ext.COURSE_CLASSID,
                IsCompleted,
                Layer,
                PageNumber,
                PageSize,
                CurrentUser.getSchoolID(),
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                SearchInfo,
                TimeSlot,
                true
            )
        }
    }

    suspend fun getStuNewTask(
        service: PaperService,
        Token: String,
        UserID: String,
        PageIndex: Int,
        PageSize: Int
    ): RequestResult<StuNewTaskResult> {
        return request { service.getStuNewTask(Token, UserID, PageIndex, PageSize) }
    }

    suspend fun getStuProgress(
        service: PaperService,
        PaperID: String,
        CourseClassID: String,
        SchoolID: String,
        Token: String,
        UserID: String
    ): RequestResult<ArrayList<StuProgressResult>> {
        return request { service.getStuProgress(PaperID, CourseClassID, SchoolID, Token, UserID) }
    }

    suspend fun getStuRZInfo(
        service: PaperService,
        Token: String,
        UserID: String,
        StuID: String,
        SchoolID: String
    ): RequestResult<StuRZInfoResult> {
        return request { service.getStuRZInfo(Token, UserID, StuID, SchoolID) }
    }

    /**
     * 获得老师信息
     */
    suspend fun getTeacherInfo(
        service: PaperService,
        Token: String,
        UserID: String
    ): RequestResult<TeacherInfoResult> {
        return request { service.getTeacherInfo(Token, UserID) }
    }

    /**
     * 预览学生作业信息
     */
    suspend fun previewStuHomeworkInfo(
        service: PaperService,
        Token: String,
        UserID: String,
        StuID: String,
        SchoolID: String,
        Layer: Int
    ): RequestResult<PreviewStuHomeworkInfoResult> {
        return request { service.previewStuHomeworkInfo(Token, UserID, StuID, SchoolID, Layer) }
    }

    // Runs a service call given as a suspending block and returns its result
    private suspend fun <T> request(call: suspend () -> T): T {
        // Nothing is caught here, so an exception thrown by the service call reaches the caller of
        // each public method unchanged.
        return call()
    }
}
