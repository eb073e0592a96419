/*
 * Builds query maps for the evaluation endpoints and forwards them to EvalService, returning its
 * Singles unchanged. Each map starts from Constants.createParamas() and gains the call's own keys,
 * while saving instead reads the token and user ID from CurrentUser. No subscribing, threading or
 * error handling happens here, so callers own all of that.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.EvalService

import io.reactivex.Single

import okhttp3.RequestBody

class EvalRepo(private val remote: EvalService) {


    /**
     * 获取试题信息
     */
    fun getPaperForEval(
        paperId: String,
        setId: String,
        isOnlyRandomTypes: Boolean
    ): Single<BaseData<QuesMarkInfor>> {
        val map = Constants.createParamas()
        map.put("PaperID", paperId)
        map.put("SetID", setId)
        // The flag is sent only when true; for false the key is left out entirely rather than sent
        // as false.
        if (isOnlyRandomTypes) {
            map["IsOnlyRandomTypes"] = isOnlyRandomTypes
        }
        return remote.getPaperForEval(map)
    }

    /**
     * 1v1获取试题信息
     */
    fun getPaperForEval_1v1(
        stuId: String,
        paperId: String
    ): Single<BaseData<QuesMarkInfor>> {
        val map = Constants.createParamas()
        map.put("StuID", stuId)
        map.put("PaperID", paperId)
        return remote.getPaperForEval_1v1(map)
    }


    /**
     * 获取试题详细信息
     */
    fun getQuesForEval(
        setId: String,
        paperId: String,
        quesID: String = "",
        startIndex: String = "",
        genreID: Int = 0,
        typeNo: String = "",
        isRandomEval: Boolean = false
    ): Single<BaseData<QuesMarkDeatil>> {
        val map = Constants.createParamas()

        map.put("setId", setId)
        map.put("PaperID", paperId)
        // Every key is always sent, so unset defaults go out as well: getQuesForEval("s", "p")
        // still sends QuesID, StartIndex and TypeNo as empty strings, GenreID as 0 and
        // IsRandomEval as false.
        map["QuesID"] = quesID
        map.put("StartIndex", startIndex)
        map.put("IsRandomEval", isRandomEval)
        map.put("GenreID", genreID)
        map.put("TypeNo", typeNo)

        return remote.getQuesForEval(map)
    }

    /**
     * 1v1获取试题详细信息
     */
    fun getQuesForEval_1v1(
        stuId: String,
        paperId: String,
        quesID: String = "",
        startIndex: String = ""
    ): Single<BaseData<QuesMarkDeatil>> {
        val map = Constants.createParamas()

        map.put("StuID", stuId)
        map.put("PaperID", paperId)
        map.put("QuesID", quesID)
        map.put("StartIndex", startIndex)
        return remote.getQuesForEval_1v1(map)
    }


    /**
     * 保存测评试卷
     */
    fun savePaperEval(evalBody: RequestBody): Single<BaseData<Any>> {
        // CurrentUser is read on each call rather than once, so a token that changes after this
        // repo is created is still picked up.
        return remote.savePaperEval(
            token = CurrentUser.getToken(),
            userId = CurrentUser.getUserID(),
            postBody = evalBody
        )
    }
}
