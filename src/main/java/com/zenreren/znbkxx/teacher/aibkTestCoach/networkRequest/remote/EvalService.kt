/*
 * Declares the Retrofit endpoints for loading and saving paper evaluations. Paper info and
 * question detail each have a base variant and a 1v1 variant that share one response type and
 * differ in their path and urlName header value. Each call returns a cold RxJava Single that runs
 * the request on subscription and emits one BaseData or an error.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkInfor

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin exposes Map<String, Any> to Java as a wildcard type, which Retrofit rejects
 * when it builds the service.
 */
@JvmSuppressWildcards
interface EvalService {

    /**
     * 获取测评试卷基本信息
     */
    @GET("/api/PaperEval/GetPaperForEval")
    @Headers("urlName:base")
    fun getPaperForEval(@QueryMap params: Map<String, Any>): Single<BaseData<QuesMarkInfor>>

    /**
     * 1V1获取测评试卷基本信息
     */
    @GET(" api/PaperEval/GetMobilePaperInfo")
    @Headers("urlName:oneOnOne")
    fun getPaperForEval_1v1(@QueryMap params: Map<String, Any>): Single<BaseData<QuesMarkInfor>>

    /**
     * 获取测评试卷题目详细信息
     */
    @GET("/api/PaperEval/GetQuesForEval")
    @Headers("urlName:base")
    fun getQuesForEval(@QueryMap params: Map<String, Any>): Single<BaseData<QuesMarkDeatil>>

    /**
     * 1v1获取测评试卷题目详细信息
     */
    @GET(" api/PaperEval/GetMobileQuesForEval")
    @Headers("urlName:oneOnOne")
    fun getQuesForEval_1v1(@QueryMap params: Map<String, Any>): Single<BaseData<QuesMarkDeatil>>


    /**
     * Token and UserID travel in the query string, while the evaluation payload is sent as the
     * body unchanged, so its content type is whatever the RequestBody carries.
     */
    @POST("/api/PaperEval/SavePaperEval")
    @Headers("urlName:base")
    fun savePaperEval(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): Single<BaseData<Any>>
}
