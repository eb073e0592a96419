/*
 * Wraps StudyAnalysisService, building each query map from Constants.createParamas() plus the
 * call's own keys and returning the service's Single without subscribing.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StuStudyAnalysisInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.StudyAnalysisInfo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.StudyAnalysisService

import io.reactivex.Single

class StudyAnalysisRepo(private val remote: StudyAnalysisService) {
    fun isOpenClassLearningAnalysisApp(): Single<BaseData<Boolean>> {
        // The open check sends only the common parameters from createParamas.
        val map = Constants.createParamas()
        return remote.isOpenClassLearningAnalysisApp(
            map
        )
    }

    fun getClassLearningAnalysis(dateField: Int): Single<BaseData<StudyAnalysisInfo>> {
        val map = Constants.createParamas()
        // dateField is passed through as an Int with no range check here.
        map["DateField"] = dateField
        return remote.getClassLearningAnalysis(
            map
        )
    }

    fun getStuLearnAnalysisApp(
        dateField: Int,
        stuId: String
    ): Single<BaseData<StuStudyAnalysisInfo>> {
        val map = Constants.createParamas()
        map["DateField"] = dateField
        // Same DateField as the class query, plus StuID for the per-student endpoint.
        map["StuID"] = stuId
        return remote.getStuLearnAnalysisApp(
            map
        )
    }
}
