/*
 * Declares the Retrofit endpoints for class and per-student learning analysis, all tagged with
 * urlName rzzd and each returning a one-shot Single of BaseData.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuStudyAnalysisInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StudyAnalysisInfo

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface StudyAnalysisService {

    /**
     * The map type allows null values, but Retrofit throws on a null QueryMap entry, so callers
     * must leave a key out rather than set it to null.
     */
    @GET("api/RZZD/IsOpenClassLearingAnalysis_App")
    @Headers("urlName:rzzd")
    fun isOpenClassLearningAnalysisApp(@QueryMap params: Map<String, Any?>): Single<BaseData<Boolean>>

    @GET("api/RZZD/GetClassLearingAnalysis")
    @Headers("urlName:rzzd")
    fun getClassLearningAnalysis(@QueryMap params: Map<String, Any?>): Single<BaseData<StudyAnalysisInfo>>

    @GET("api/RZZD/GetStuLearnAnalysisApp")
    @Headers("urlName:rzzd")
    fun getStuLearnAnalysisApp(@QueryMap params: Map<String, Any?>): Single<BaseData<StuStudyAnalysisInfo>>
}
