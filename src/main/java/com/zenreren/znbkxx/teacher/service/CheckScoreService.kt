/*
 * Declares Retrofit endpoints for paper scores and analysis as suspend functions, so each must be
 * called from a coroutine. Each annotated parameter is sent as a URL query parameter under exactly
 * the name given. The case of those names differs between endpoints, for example Token and
 * SchoolId in getPaperDetail against token and schoolId in getExportPaperScorePath, so names must
 * be kept as written.
 */
package com.zenreren.znbkxx.teacher.service

import com.zenreren.znbkxx.teacher.base.BaseResponse
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse

import brideZa.data.CheckScoreInfo
import brideZa.data.PaperAnalysisInfo

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Responses come back in two wrappers, ZnbkResponse or BaseResponse, so each caller must unwrap
 * the type its endpoint declares.
 */
interface CheckScoreService {
    //试卷与成绩查询
    @GET("W_ZNBK_GetPaperDetail")
    suspend fun getPaperDetail(
        @Query("Token") token: String,
        @Query("SchoolId") schoolId: String,
        @Query("CourseClassID") courseClassID: String,
        @Query("GlobalGrade") globalGrade: String,
        @Query("PaperID") paperID: String,
        @Query("Layer") layer: Int,
        @Query("UserID") userID: String,
        @Query("Key") tKey: String
    ): ZnbkResponse<CheckScoreInfo?>

    /**
     * Sends no token or user ID, only the school and course class IDs. It returns a Boolean inside
     * ZnbkResponse.
     */
    @GET("api/RZZD/IsOpenClassRZZD_App")
    suspend fun openClassRZZD(
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassID: String
    ): ZnbkResponse<Boolean>

    /**
     * layer, answerAnalysis, zsd, listenVideo and listenText are sent as Int query values. The
     * returned String may be null inside BaseResponse, so callers must check it before use.
     */
    @GET("W_ZNBK_GetExportCommentPath")
    suspend fun getExportCommentPath(
        @Query("templetID") templetID: String,
        @Query("setName") setName: String,
        @Query("paperName") paperName: String,
        @Query("schoolId") schoolId: String,
        @Query("tid") tid: String,
        @Query("courseClassId") courseClassId: String,
        @Query("globalGrade") globalGrade: String,
        @Query("paperId") paperId: String,
        @Query("setId") setId: String,
        @Query("subjectId") subjectId: String,
        @Query("layer") layer: Int,
        @Query("answerAnalysis") answerAnalysis: Int,
        @Query("zsd") zsd: Int,
        @Query("listenVideo") listenVideo: Int,
        @Query("listenText") listenText: Int
    ): BaseResponse<String?>

    /**
     * 成绩表管理
     */
    @GET("Paper/ExportPaperScore")
    suspend fun getExportPaperScorePath(
        @Query("token") token: String,
        @Query("schoolId") schoolId: String,
        @Query("paperId") paperId: String,
        @Query("courseClassId") courseClassId: String,
        @Query("globalGrade") globalGrade: String,
        @Query("layer") layer: Int,
        @Query("courseClassName") courseClassName: String,
        @Query("key") key: String?,
        @Query("userId") userId: String
    ): BaseResponse<String?>

    /**
     * 获取成绩分析
     */
    @GET("Achievement/GetPaperAnalysis")
    suspend fun getPaperAnalysis(
        @Query("UserID") userID: String,
        @Query("Token") token: String,
        @Query("SetID") setID: String,
        @Query("PaperID") paperID: String,
        @Query("SchoolID") schoolID: String,
        @Query("CourseClassID") courseClassID: String
    ): ZnbkResponse<PaperAnalysisInfo>
}
