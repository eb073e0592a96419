/*
 * Declares a Retrofit API whose suspend functions send GET requests for system configuration,
 * object-storage info, a course class list and a paper catalog tree. Retrofit builds each query
 * string from the annotated parameters, and every result arrives wrapped in ZnbkResponse, so
 * callers invoke these from a coroutine and unwrap the payload.
 */
package com.zenreren.znbkxx.teacher.service

import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import com.zenreren.znbkxx.teacher.model.data.PaperCatlog
import com.zenreren.znbkxx.teacher.model.data.SystemInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The two config methods take identical parameters and return the same SystemInfo type, differing
 * only in the endpoint path.
 */
interface SystemService {
    //小格子配置信息
    @GET("SystemConfig/GetSystemConfigInfo")
    suspend fun getSystemConfigInfo(
        @Query("Platform") platform: Int,
        @Query("SubjectId") subjectId: String,
        @Query("Token") token: String,
        @Query("UserID") userID: String
    ): ZnbkResponse<SystemInfo>

    //小格子配置信息
    @GET("W_ZNBK_GetSystemConfigInfo")
    suspend fun getSystemConfigInfoComment(
        @Query("Platform") platform: Int,
        @Query("SubjectId") subjectId: String,
        @Query("Token") token: String,
        @Query("UserID") userID: String
    ): ZnbkResponse<SystemInfo>

    /**
     * Sends no token or user ID, only the bare relative path.
     */
    @GET("GetObsInfo")
    suspend fun getObsInfo(): ZnbkResponse<CoursewareOBSInfo>

    //获取课程信息
    @GET("CourseClass/GetCourseClassList")
    suspend fun getCourseClassList(
        @Query("CourseNo") courseNo: String,
        @Query("Token") token: String,
        @Query("UserID") userID: String,
        @Query("SubjectID") subjectID: String,
        @Query("SchoolID") schoolID: String
    ): ZnbkResponse<MutableList<BaseInfo>>


    //获取目录树
    @GET("Paper/GetCatalog")
    suspend fun getCatalog(
        @Query("Token") token: String,
        @Query("UserID") userID: String,
        @Query("SchoolID") schoolID: String
    ): ZnbkResponse<MutableList<PaperCatlog>>


}
