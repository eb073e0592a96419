/*
 * Loads hard-question solutions, a per-question student detail and a class flag, each through a
 * repository call run inside launch. Ext.executeResponse then runs either its first lambda,
 * storing response.data in the matching LiveData, or its second, storing response.message in
 * mErrorMsg, which all three loaders share. unfinishedNum and finishedNum follow mHardSolution, so
 * they refresh whenever a new solution list is stored.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.model.data.HardSolution
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.model.repository.CheckScoreRepository
import com.zenreren.znbkxx.teacher.model.repository.CommentsRepository

class CommentViewModel(application: Application) : BaseViewModel(application) {

    val mHardSolution: MutableLiveData<HardSolution> = MutableLiveData()

    val reviewedDetail: MutableLiveData<ReviewedDetail> = MutableLiveData()

    /**
     * Recomputed from each new mHardSolution value, e.g. an unFinishedList of 3 items gives 3;
     * like any mapped LiveData it only recomputes while observed.
     */
    val unfinishedNum: MutableLiveData<Int> =
        mHardSolution.map { it.unFinishedList.size } as MutableLiveData<Int>
    val finishedNum: MutableLiveData<Int> =
        mHardSolution.map { it.finishedList.size } as MutableLiveData<Int>

    val openRzzd: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Built on first use only, so a screen that never calls openClassRzzd never creates this
     * repository.
     */
    private val rzzdRepository: CheckScoreRepository by lazy {
        CheckScoreRepository()
    }

    /**
     * 错误信息
     */
    val mErrorMsg: MutableLiveData<String> = MutableLiveData()

    private val repository: CommentsRepository by lazy {
        CommentsRepository()
    }

    fun getHardSolutionList(
        Token: String,
        TID: String,
        CourseClassID: String,
        SchoolID: String
    ) {
        launch({
            val response =
                repository.getHardItemSolutionList(Token, TID, CourseClassID, SchoolID)
            // On the error branch only mErrorMsg changes, so mHardSolution and both counts keep
            // their previous values.
            Ext.executeResponse(response, {
                mHardSolution.value = response.data
            }, {
                mErrorMsg.value = response.message
            })
        })
    }

    fun getHardQuesPassedOrFailedStu(
        CourseClassID: String,
        Key: String,
        QueID: String,
        SchoolID: String,
        SubjectID: String,
        Token: String,
        UserID: String
    ) {
        launch({
            val response = repository.getHardQuesPassedOrFailedStu(
                CourseClassID,
                Key,
                QueID,
                SchoolID,
                SubjectID,
                Token,
                UserID
            )
            Ext.executeResponse(response, {
                // A successful call replaces any earlier detail; a failed one leaves the last
                // detail in place.
                reviewedDetail.value = response.data
            }, {
                mErrorMsg.value = response.message
            })
        })
    }

    /**
     * 查询并更新 openRzzd 状态
     */
    fun openClassRzzd() {
        launch({
            val response = rzzdRepository.openClassRzzd()
            Ext.executeResponse(response, {
                // openRzzd takes the Boolean from response.data as is, whatever its earlier value.
                openRzzd.value = response.data
            }, {
                mErrorMsg.value = response.message
            })
        })
    }
}
